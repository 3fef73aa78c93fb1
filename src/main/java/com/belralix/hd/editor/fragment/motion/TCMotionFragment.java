package com.belralix.hd.editor.fragment.motion;

public class TCMotionFragment extends VideoEditBaseFragment {
}
