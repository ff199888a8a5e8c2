package com.valvotro.moses;

/**
 * A page tracked through MosesAgent; adds nothing beyond ExtrasProvider.
 */
public interface MosesPage extends ExtrasProvider {

}
