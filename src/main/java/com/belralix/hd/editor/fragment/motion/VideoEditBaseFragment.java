package com.belralix.hd.editor.fragment.motion;

import androidx.fragment.app.Fragment;

/**
 * Base of the effect panels shown by KitVideoEffect. The kit calls confim when the user applies
 * the effect and cancel when the user leaves without applying.
 */
public class VideoEditBaseFragment extends Fragment {

    /**
     * Subclasses save their edits into the shared managers here.
     */
    public void confim() {
    }

    /**
     * Nothing is saved, so the managers keep what the last confim put there.
     */
    public void cancel() {
    }
}
