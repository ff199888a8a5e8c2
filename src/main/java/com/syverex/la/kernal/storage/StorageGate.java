package com.syverex.la.kernal.storage;

/**
 * 操作门卫，需要开发者实现具体的逻辑
 */
public interface StorageGate {

    /**
     * 实现具体的存储开关逻辑
     */
    boolean isAllowed();
}
