/*
 * Declares one method that supplies a string label for its implementer.
 */
package com.valvotro.moses;

/**
 * 名称或标签提供者
 */
public interface NameProvider {
    String getLabel();
}
