package com.belralix.hd.editor.paster;

/**
 * An entry of a paster panel, handed to IPasterPannel.OnItemClickListener.
 */
public class TCPasterInfo {
}
