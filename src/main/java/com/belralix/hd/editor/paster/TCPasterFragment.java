package com.belralix.hd.editor.paster;

import com.belralix.hd.editor.fragment.motion.VideoEditBaseFragment;

public class TCPasterFragment extends VideoEditBaseFragment {
}
