/*
 * Registers this fragment as a MosesPage with MosesAgent while it is visible and unregisters it
 * when it stops being visible. This covers resume and pause, show and hide through
 * onHiddenChanged, and pager visibility through setUserVisibleHint. All of it is off unless a
 * subclass returns true from isStatsEnabled.
 */
package com.syverex.la.framework.base;

import com.syverex.la.kernal.lf.base.LfFragment;
import com.valvotro.moses.MosesAgent;
import com.valvotro.moses.MosesPage;

import java.util.HashMap;

public abstract class MosesFragment extends LfFragment implements MosesPage {
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isStatsEnabled()) {
            if (hidden) {
                MosesAgent.unregister(this);
            } else {
                MosesAgent.register(this);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The isResumed check leaves registration of a fragment that is not yet resumed to
        // onResume, so a hint change alone never registers a paused fragment.
        if (isStatsEnabled() && isResumed()) {
            if (isVisibleToUser) {
                MosesAgent.register(this);
            } else {
                MosesAgent.unregister(this);
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Registers only when the fragment is neither hidden nor marked invisible by its hint.
        // onPause uses the same condition to unregister, so pause undoes what resume did.
        if (isStatsEnabled() && !isHidden() && getUserVisibleHint()) {
            MosesAgent.register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isStatsEnabled() && !isHidden() && getUserVisibleHint()) {
            MosesAgent.unregister(this);
        }
    }

    protected boolean isStatsEnabled() {
        return false;
    }

    @Override
    public HashMap<String, Object> getExtras() {
        return null;
    }
}
