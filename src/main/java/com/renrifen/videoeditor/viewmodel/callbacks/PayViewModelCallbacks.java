/*
 * Callback type through which the pay view model reports onSuccess or onFail.
 */
package com.renrifen.videoeditor.viewmodel.callbacks;

import com.cydadex.libvid.viewmodel.OnViewModelCallback;

public class PayViewModelCallbacks extends OnViewModelCallback{

}
