/*
 * Maps Android layout resource ids and root-view tags to the binding classes of this module, so
 * the data binding runtime can build the binding object for an inflated view. A static
 * SparseIntArray turns each R.layout id into a small internal number. getDataBinder splits that
 * number into blocks of fifty and passes it to one of three switch methods, each of which checks
 * the view's tag string against the expected one before constructing the binding. getLayoutId
 * works in the reverse direction, from tag string to R.layout id, through a HashMap held in a
 * nested class, and convertBrIdToString resolves property ids to their names. collectDependencies
 * lists further mappers from other packages, and all tables are filled in static initializers and
 * only read afterwards.
 */
package com.renrifen.videoeditor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrifen.videoeditor.databinding.ActivityExtractHandlerBindingImpl;
import com.renrifen.videoeditor.databinding.ActivityFuzzyExtractHandlerBindingImpl;
import com.renrifen.videoeditor.databinding.ActivityLaunchBindingImpl;
import com.renrifen.videoeditor.databinding.ActivityListAddSubtitleBindingImpl;
import com.renrifen.videoeditor.databinding.ActivityListAddTextBindingImpl;
import com.renrifen.videoeditor.databinding.ActivityLocalExtractHandlerBindingImpl;
import com.renrifen.videoeditor.databinding.ActivityLoginBindingImpl;
import com.renrifen.videoeditor.databinding.ActivityMainBindingImpl;
import com.renrifen.videoeditor.databinding.ActivityPayBindingImpl;
import com.renrifen.videoeditor.databinding.ActivityPrivateSettingBindingImpl;
import com.renrifen.videoeditor.databinding.ActivityRecognizeHistoryGroupBindingImpl;
import com.renrifen.videoeditor.databinding.ActivityShortImageParseBindingImpl;
import com.renrifen.videoeditor.databinding.ActivitySvipPayBindingImpl;
import com.renrifen.videoeditor.databinding.ActivityVidEditMusicSelectTabBindingImpl;
import com.renrifen.videoeditor.databinding.ActivityVidExtractVideoMusicBindingImpl;
import com.renrifen.videoeditor.databinding.ActivityVidGroupFragmentBindingImpl;
import com.renrifen.videoeditor.databinding.ActivityVidHomeBannerItemBindingImpl;
import com.renrifen.videoeditor.databinding.ActivityVidImageToVideoSettingBindingImpl;
import com.renrifen.videoeditor.databinding.ActivityVidListAddSubtitleBindingImpl;
import com.renrifen.videoeditor.databinding.ActivityVidMusicSelectBindingImpl;
import com.renrifen.videoeditor.databinding.ActivityVidMusicSelectTabBindingImpl;
import com.renrifen.videoeditor.databinding.ActivityVidProductionListBindingImpl;
import com.renrifen.videoeditor.databinding.ActivityVidShortVideoClearWatermarkBindingImpl;
import com.renrifen.videoeditor.databinding.ActivityVidShortVideoParseBindingImpl;
import com.renrifen.videoeditor.databinding.ActivityVidVideoAudioChangeBindingImpl;
import com.renrifen.videoeditor.databinding.ActivityVidVideoCompositeBindingImpl;
import com.renrifen.videoeditor.databinding.ActivityVidVideoCompositePreviewBindingImpl;
import com.renrifen.videoeditor.databinding.ActivityVidVideoDetailBindingImpl;
import com.renrifen.videoeditor.databinding.ActivityVidVideoDubbingBindingImpl;
import com.renrifen.videoeditor.databinding.ActivityVidVideoEditBindingImpl;
import com.renrifen.videoeditor.databinding.ActivityVidVideoEditClipBindingImpl;
import com.renrifen.videoeditor.databinding.ActivityVidVideoEditSuccessBindingImpl;
import com.renrifen.videoeditor.databinding.ActivityVidVideoGraffitiBindingImpl;
import com.renrifen.videoeditor.databinding.ActivityVidVideoToMp3BindingImpl;
import com.renrifen.videoeditor.databinding.ActivityVidWatermarkClearBindingImpl;
import com.renrifen.videoeditor.databinding.ActivityVideoBoxblurBindingImpl;
import com.renrifen.videoeditor.databinding.ActivityVideoCompressBindingImpl;
import com.renrifen.videoeditor.databinding.ActivityVideoToGifBindingImpl;
import com.renrifen.videoeditor.databinding.ActivityVideoToGifSuccessBindingImpl;
import com.renrifen.videoeditor.databinding.ActivityVideoToTextTabBindingImpl;
import com.renrifen.videoeditor.databinding.ActivityVipTabBindingImpl;
import com.renrifen.videoeditor.databinding.AddListSubtitleBindingImpl;
import com.renrifen.videoeditor.databinding.DialogMusicAudioSettingBindingImpl;
import com.renrifen.videoeditor.databinding.DialogMusicClipBindingImpl;
import com.renrifen.videoeditor.databinding.FragmentAddLocalVideoBindingImpl;
import com.renrifen.videoeditor.databinding.FragmentLikeExtractBindingImpl;
import com.renrifen.videoeditor.databinding.FragmentRecognizeHistoryBindingImpl;
import com.renrifen.videoeditor.databinding.FragmentVidHomeBindingImpl;
import com.renrifen.videoeditor.databinding.FragmentVidMyBindingImpl;
import com.renrifen.videoeditor.databinding.FragmentVidOnlineMusicBindingImpl;
import com.renrifen.videoeditor.databinding.FragmentVidSearchOnlineMusicBindingImpl;
import com.renrifen.videoeditor.databinding.FragmentVidVideoProducationBindingImpl;
import com.renrifen.videoeditor.databinding.ImageEditOptLayoutBindingImpl;
import com.renrifen.videoeditor.databinding.ItemPaySvipTreatmentBindingImpl;
import com.renrifen.videoeditor.databinding.ItemPayVipTreatmentBindingImpl;
import com.renrifen.videoeditor.databinding.ItemRecognizeHistoryBindingImpl;
import com.renrifen.videoeditor.databinding.ItemShortImageParseBindingImpl;
import com.renrifen.videoeditor.databinding.RecordScreenVideoChildBindingImpl;
import com.renrifen.videoeditor.databinding.RecordScreenVideoGroupBindingImpl;
import com.renrifen.videoeditor.databinding.RecordScreenshotChildBindingImpl;
import com.renrifen.videoeditor.databinding.SelCoverItemBindingImpl;
import com.renrifen.videoeditor.databinding.StickerFragmentGalleryBindingImpl;
import com.renrifen.videoeditor.databinding.VideoCompositeItemBindingImpl;
import com.renrifen.videoeditor.databinding.VideoFormatConversionItemBindingImpl;
import com.renrifen.videoeditor.databinding.ActivitySettingVideoCoverBindingImpl;
import com.renrifen.videoeditor.databinding.ActivityVideoFormatConversionBindingImpl;
import com.renrifen.videoeditor.databinding.ActivityWordFilePreviewBindingImpl;
import com.renrifen.videoeditor.databinding.ActivityWordToPdfBindingImpl;
import com.renrifen.videoeditor.databinding.WordToPdfItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances carry no fields of their own; all lookups go through the static tables, so every
 * instance behaves the same and creating one costs nothing beyond the object.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids for each layout. Each must be positive, because getDataBinder treats a lookup
   * result of 0 as a layout this mapper doesn't handle. Each must also be distinct within the
   * switch method that handles it. The value also picks that method: (id - 1) / 50 gives block 0
   * for 1 to 50, block 1 for 51 to 100 and block 3 for 151 to 200.
   */
  private static final int LAYOUT_ACTIVITYEXTRACTHANDLER = 1;

  private static final int LAYOUT_ACTIVITYFUZZYEXTRACTHANDLER = 2;

  private static final int LAYOUT_ACTIVITYLAUNCH = 3;

  /**
   * 151 lands in block 3: (151 - 1) / 50 = 150 / 50 = 3, so this layout is served by
   * internalGetViewDataBinding3 rather than the first method, even though its constant sits among
   * the low numbers here. Giving it another value means moving its case into the method for the
   * new block.
   */
  private static final int LAYOUT_ACTIVITYLISTADDSUBTITLE = 151;

  private static final int LAYOUT_ACTIVITYLISTADDTEXT = 4;

  private static final int LAYOUT_ACTIVITYLOCALEXTRACTHANDLER = 5;

  private static final int LAYOUT_ACTIVITYLOGIN = 6;

  private static final int LAYOUT_ACTIVITYMAIN = 7;

  private static final int LAYOUT_ACTIVITYPAY = 8;

  private static final int LAYOUT_ACTIVITYPRIVATESETTING = 9;

  private static final int LAYOUT_ACTIVITYRECOGNIZEHISTORYGROUP = 10;

  private static final int LAYOUT_ACTIVITYSHORTIMAGEPARSE = 11;

  private static final int LAYOUT_ACTIVITYSVIPPAY = 12;

  private static final int LAYOUT_ACTIVITYVIDEDITMUSICSELECTTAB = 13;

  private static final int LAYOUT_ACTIVITYVIDEXTRACTVIDEOMUSIC = 14;

  private static final int LAYOUT_ACTIVITYVIDGROUPFRAGMENT = 15;

  private static final int LAYOUT_ACTIVITYVIDHOMEBANNERITEM = 16;

  private static final int LAYOUT_ACTIVITYVIDIMAGETOVIDEOSETTING = 17;

  private static final int LAYOUT_ACTIVITYVIDLISTADDSUBTITLE = 18;

  private static final int LAYOUT_ACTIVITYVIDMUSICSELECT = 19;

  private static final int LAYOUT_ACTIVITYVIDMUSICSELECTTAB = 20;

  private static final int LAYOUT_ACTIVITYVIDPRODUCTIONLIST = 21;

  private static final int LAYOUT_ACTIVITYVIDSHORTVIDEOCLEARWATERMARK = 22;

  private static final int LAYOUT_ACTIVITYVIDSHORTVIDEOPARSE = 23;

  private static final int LAYOUT_ACTIVITYVIDVIDEOAUDIOCHANGE = 24;

  private static final int LAYOUT_ACTIVITYVIDVIDEOCOMPOSITE = 25;

  private static final int LAYOUT_ACTIVITYVIDVIDEOCOMPOSITEPREVIEW = 26;

  private static final int LAYOUT_ACTIVITYVIDVIDEODETAIL = 27;

  private static final int LAYOUT_ACTIVITYVIDVIDEODUBBING = 28;

  private static final int LAYOUT_ACTIVITYVIDVIDEOEDIT = 29;

  private static final int LAYOUT_ACTIVITYVIDVIDEOEDITCLIP = 30;

  private static final int LAYOUT_ACTIVITYVIDVIDEOEDITSUCCESS = 31;

  private static final int LAYOUT_ACTIVITYVIDVIDEOGRAFFITI = 32;

  private static final int LAYOUT_ACTIVITYVIDVIDEOTOMP3 = 33;

  private static final int LAYOUT_ACTIVITYVIDWATERMARKCLEAR = 34;

  private static final int LAYOUT_ACTIVITYVIDEOTOTEXTTAB = 35;

  private static final int LAYOUT_ACTIVITYVIPTAB = 36;

  private static final int LAYOUT_ADDLISTSUBTITLE = 37;

  private static final int LAYOUT_DIALOGMUSICAUDIOSETTING = 38;

  private static final int LAYOUT_DIALOGMUSICCLIP = 39;

  private static final int LAYOUT_FRAGMENTADDLOCALVIDEO = 40;

  private static final int LAYOUT_FRAGMENTLIKEEXTRACT = 41;

  private static final int LAYOUT_FRAGMENTRECOGNIZEHISTORY = 42;

  private static final int LAYOUT_FRAGMENTVIDHOME = 43;

  private static final int LAYOUT_FRAGMENTVIDMY = 44;

  private static final int LAYOUT_FRAGMENTVIDONLINEMUSIC = 45;

  private static final int LAYOUT_FRAGMENTVIDSEARCHONLINEMUSIC = 46;

  private static final int LAYOUT_FRAGMENTVIDVIDEOPRODUCATION = 47;

  private static final int LAYOUT_IMAGEEDITOPTLAYOUT = 48;

  private static final int LAYOUT_ITEMPAYSVIPTREATMENT = 49;

  /**
   * 50 is the last value of block 0, since (50 - 1) / 50 = 0, so its case lives in
   * internalGetViewDataBinding0; 51 below gives (51 - 1) / 50 = 1 and starts
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ITEMPAYVIPTREATMENT = 50;

  private static final int LAYOUT_ITEMRECOGNIZEHISTORY = 51;

  private static final int LAYOUT_ITEMSHORTIMAGEPARSE = 52;

  private static final int LAYOUT_RECORDSCREENVIDEOCHILD = 53;

  private static final int LAYOUT_RECORDSCREENVIDEOGROUP = 54;

  private static final int LAYOUT_RECORDSCREENSHOTCHILD = 55;

  private static final int LAYOUT_SELCOVERITEM = 56;

  private static final int LAYOUT_STICKERFRAGMENTGALLERY = 57;

  private static final int LAYOUT_VIDEOCOMPOSITEITEM = 58;

  private static final int LAYOUT_VIDEOFORMATCONVERSIONITEM = 59;

  private static final int LAYOUT_ACTIVITYSETTINGVIDEOCOVER = 60;

  private static final int LAYOUT_ACTIVITYVIDEOFORMATCONVERSION = 61;

  private static final int LAYOUT_ACTIVITYWORDFILEPREVIEW = 62;

  /**
   * 63 and 64 are the highest of the unbroken run of values; numbering resumes at 70 below.
   */
  private static final int LAYOUT_ACTIVITYWORDTOPDF = 63;

  private static final int LAYOUT_WORDTOPDFITEM = 64;

  /**
   * Values 70 to 73 still fall in block 1, since (70 - 1) / 50 = 1 and (73 - 1) / 50 = 1, so their
   * cases sit in internalGetViewDataBinding1 next to 51 to 64; no constant uses 65 to 69.
   */
  private static final int LAYOUT_ACTIVITYVIDEOBOXBLUR = 70;

  private static final int LAYOUT_ACTIVITYVIDEOCOMPRESS = 71;

  private static final int LAYOUT_ACTIVITYVIDEOTOGIF = 72;

  private static final int LAYOUT_ACTIVITYVIDEOTOGIFSUCCESS = 73;

  /**
   * Keyed by R.layout resource id, with the internal ids above as values. SparseIntArray.get
   * returns 0 for a key that was never put, which is why 0 can't serve as an internal id. The
   * constructor argument is only an initial capacity; the array grows when more entries are put.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(59);

  static {
    // Every layout that has a case in one of the switch methods needs an entry here; otherwise
    // getDataBinder gets 0 for its resource id and returns null before reaching the switch. A
    // layout entered here whose internal id has no matching case also ends in null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_extract_handler, LAYOUT_ACTIVITYEXTRACTHANDLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fuzzy_extract_handler, LAYOUT_ACTIVITYFUZZYEXTRACTHANDLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_launch, LAYOUT_ACTIVITYLAUNCH);
    // Stored with internal id 151; see the block arithmetic at its constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_list_add_subtitle, LAYOUT_ACTIVITYLISTADDSUBTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_list_add_text, LAYOUT_ACTIVITYLISTADDTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_local_extract_handler, LAYOUT_ACTIVITYLOCALEXTRACTHANDLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay, LAYOUT_ACTIVITYPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_private_setting, LAYOUT_ACTIVITYPRIVATESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recognize_history_group, LAYOUT_ACTIVITYRECOGNIZEHISTORYGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_short_image_parse, LAYOUT_ACTIVITYSHORTIMAGEPARSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_svip_pay, LAYOUT_ACTIVITYSVIPPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vid_edit_music_select_tab, LAYOUT_ACTIVITYVIDEDITMUSICSELECTTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vid_extract_video_music, LAYOUT_ACTIVITYVIDEXTRACTVIDEOMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vid_group_fragment, LAYOUT_ACTIVITYVIDGROUPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vid_home_banner_item, LAYOUT_ACTIVITYVIDHOMEBANNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vid_image_to_video_setting, LAYOUT_ACTIVITYVIDIMAGETOVIDEOSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vid_list_add_subtitle, LAYOUT_ACTIVITYVIDLISTADDSUBTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vid_music_select, LAYOUT_ACTIVITYVIDMUSICSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vid_music_select_tab, LAYOUT_ACTIVITYVIDMUSICSELECTTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vid_production_list, LAYOUT_ACTIVITYVIDPRODUCTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vid_short_video_clear_watermark, LAYOUT_ACTIVITYVIDSHORTVIDEOCLEARWATERMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vid_short_video_parse, LAYOUT_ACTIVITYVIDSHORTVIDEOPARSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vid_video_audio_change, LAYOUT_ACTIVITYVIDVIDEOAUDIOCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vid_video_composite, LAYOUT_ACTIVITYVIDVIDEOCOMPOSITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vid_video_composite_preview, LAYOUT_ACTIVITYVIDVIDEOCOMPOSITEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vid_video_detail, LAYOUT_ACTIVITYVIDVIDEODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vid_video_dubbing, LAYOUT_ACTIVITYVIDVIDEODUBBING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vid_video_edit, LAYOUT_ACTIVITYVIDVIDEOEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vid_video_edit_clip, LAYOUT_ACTIVITYVIDVIDEOEDITCLIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vid_video_edit_success, LAYOUT_ACTIVITYVIDVIDEOEDITSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vid_video_graffiti, LAYOUT_ACTIVITYVIDVIDEOGRAFFITI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vid_video_to_mp3, LAYOUT_ACTIVITYVIDVIDEOTOMP3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vid_watermark_clear, LAYOUT_ACTIVITYVIDWATERMARKCLEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_to_text_tab, LAYOUT_ACTIVITYVIDEOTOTEXTTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_tab, LAYOUT_ACTIVITYVIPTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_list_subtitle, LAYOUT_ADDLISTSUBTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_music_audio_setting, LAYOUT_DIALOGMUSICAUDIOSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_music_clip, LAYOUT_DIALOGMUSICCLIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_local_video, LAYOUT_FRAGMENTADDLOCALVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_like_extract, LAYOUT_FRAGMENTLIKEEXTRACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recognize_history, LAYOUT_FRAGMENTRECOGNIZEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vid_home, LAYOUT_FRAGMENTVIDHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vid_my, LAYOUT_FRAGMENTVIDMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vid_online_music, LAYOUT_FRAGMENTVIDONLINEMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vid_search_online_music, LAYOUT_FRAGMENTVIDSEARCHONLINEMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vid_video_producation, LAYOUT_FRAGMENTVIDVIDEOPRODUCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_edit_opt_layout, LAYOUT_IMAGEEDITOPTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pay_svip_treatment, LAYOUT_ITEMPAYSVIPTREATMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pay_vip_treatment, LAYOUT_ITEMPAYVIPTREATMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recognize_history, LAYOUT_ITEMRECOGNIZEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_short_image_parse, LAYOUT_ITEMSHORTIMAGEPARSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_screen_video_child, LAYOUT_RECORDSCREENVIDEOCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_screen_video_group, LAYOUT_RECORDSCREENVIDEOGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_screenshot_child, LAYOUT_RECORDSCREENSHOTCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sel_cover_item, LAYOUT_SELCOVERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sticker_fragment_gallery, LAYOUT_STICKERFRAGMENTGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_composite_item, LAYOUT_VIDEOCOMPOSITEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_format_conversion_item, LAYOUT_VIDEOFORMATCONVERSIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_video_cover, LAYOUT_ACTIVITYSETTINGVIDEOCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_format_conversion, LAYOUT_ACTIVITYVIDEOFORMATCONVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_word_file_preview, LAYOUT_ACTIVITYWORDFILEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_word_to_pdf, LAYOUT_ACTIVITYWORDTOPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.word_to_pdf_item, LAYOUT_WORDTOPDFITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_boxblur, LAYOUT_ACTIVITYVIDEOBOXBLUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_compress, LAYOUT_ACTIVITYVIDEOCOMPRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_to_gif, LAYOUT_ACTIVITYVIDEOTOGIF);
    // The ids in the 70s are put last, but their place in this block has no effect, because
    // SparseIntArray keeps its keys sorted by resource id rather than by insertion.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_to_gif_success, LAYOUT_ACTIVITYVIDEOTOGIFSUCCESS);
  }

  /**
   * Builds the binding for internal ids in block 0 (values 1 to 50). In the matching case it
   * compares the view tag with the exact string that getLayoutId also accepts for that layout, and
   * returns a new binding built from the component and view. A tag of any other value or type
   * throws instead of binding the view to the wrong class, and the method returns null only when
   * internalId matches no case.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The switch is on the internal id, not the resource id, so the case labels are the
    // compile-time constants above; Java rejects two equal labels in one switch, which catches
    // duplicates within a block.
    switch(internalId) {
      case  LAYOUT_ACTIVITYEXTRACTHANDLER: {
        // String.equals on the literal is false for a tag that is not a String, so such tags also
        // reach the throw below. The same literal is a key of InnerLayoutIdLookup that maps to
        // R.layout.activity_extract_handler.
        if ("layout/activity_extract_handler_0".equals(tag)) {
          // The component is passed through unchanged; what the binding does with it and with the
          // view is up to the binding class.
          return new ActivityExtractHandlerBindingImpl(component, view);
        }
        // tag is never null here, because getDataBinder throws earlier for a missing tag. The
        // message therefore always shows the actual received value, which tells a tag from another
        // layout apart from a malformed one.
        throw new IllegalArgumentException("The tag for activity_extract_handler is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFUZZYEXTRACTHANDLER: {
        if ("layout/activity_fuzzy_extract_handler_0".equals(tag)) {
          return new ActivityFuzzyExtractHandlerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fuzzy_extract_handler is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLAUNCH: {
        if ("layout/activity_launch_0".equals(tag)) {
          return new ActivityLaunchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_launch is invalid. Received: " + tag);
      }
      // Internal id 4 follows 3 here, although the constant declared between them in the list
      // above, for activity_list_add_subtitle, uses 151. Case order inside a switch does not
      // affect which branch runs.
      case  LAYOUT_ACTIVITYLISTADDTEXT: {
        if ("layout/activity_list_add_text_0".equals(tag)) {
          return new ActivityListAddTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_list_add_text is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOCALEXTRACTHANDLER: {
        if ("layout/activity_local_extract_handler_0".equals(tag)) {
          return new ActivityLocalExtractHandlerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_local_extract_handler is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAY: {
        if ("layout/activity_pay_0".equals(tag)) {
          return new ActivityPayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRIVATESETTING: {
        if ("layout/activity_private_setting_0".equals(tag)) {
          return new ActivityPrivateSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_private_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECOGNIZEHISTORYGROUP: {
        if ("layout/activity_recognize_history_group_0".equals(tag)) {
          return new ActivityRecognizeHistoryGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recognize_history_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHORTIMAGEPARSE: {
        if ("layout/activity_short_image_parse_0".equals(tag)) {
          return new ActivityShortImageParseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_short_image_parse is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSVIPPAY: {
        if ("layout/activity_svip_pay_0".equals(tag)) {
          return new ActivitySvipPayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_svip_pay is invalid. Received: " + tag);
      }
      // From here the cases follow internal ids 13 to 36 in order, all in block 0.
      case  LAYOUT_ACTIVITYVIDEDITMUSICSELECTTAB: {
        if ("layout/activity_vid_edit_music_select_tab_0".equals(tag)) {
          return new ActivityVidEditMusicSelectTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vid_edit_music_select_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEXTRACTVIDEOMUSIC: {
        if ("layout/activity_vid_extract_video_music_0".equals(tag)) {
          return new ActivityVidExtractVideoMusicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vid_extract_video_music is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDGROUPFRAGMENT: {
        if ("layout/activity_vid_group_fragment_0".equals(tag)) {
          return new ActivityVidGroupFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vid_group_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDHOMEBANNERITEM: {
        if ("layout/activity_vid_home_banner_item_0".equals(tag)) {
          return new ActivityVidHomeBannerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vid_home_banner_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDIMAGETOVIDEOSETTING: {
        if ("layout/activity_vid_image_to_video_setting_0".equals(tag)) {
          return new ActivityVidImageToVideoSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vid_image_to_video_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDLISTADDSUBTITLE: {
        if ("layout/activity_vid_list_add_subtitle_0".equals(tag)) {
          return new ActivityVidListAddSubtitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vid_list_add_subtitle is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDMUSICSELECT: {
        if ("layout/activity_vid_music_select_0".equals(tag)) {
          return new ActivityVidMusicSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vid_music_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDMUSICSELECTTAB: {
        if ("layout/activity_vid_music_select_tab_0".equals(tag)) {
          return new ActivityVidMusicSelectTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vid_music_select_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDPRODUCTIONLIST: {
        if ("layout/activity_vid_production_list_0".equals(tag)) {
          return new ActivityVidProductionListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vid_production_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDSHORTVIDEOCLEARWATERMARK: {
        if ("layout/activity_vid_short_video_clear_watermark_0".equals(tag)) {
          return new ActivityVidShortVideoClearWatermarkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vid_short_video_clear_watermark is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDSHORTVIDEOPARSE: {
        if ("layout/activity_vid_short_video_parse_0".equals(tag)) {
          return new ActivityVidShortVideoParseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vid_short_video_parse is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDVIDEOAUDIOCHANGE: {
        if ("layout/activity_vid_video_audio_change_0".equals(tag)) {
          return new ActivityVidVideoAudioChangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vid_video_audio_change is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDVIDEOCOMPOSITE: {
        if ("layout/activity_vid_video_composite_0".equals(tag)) {
          return new ActivityVidVideoCompositeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vid_video_composite is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDVIDEOCOMPOSITEPREVIEW: {
        if ("layout/activity_vid_video_composite_preview_0".equals(tag)) {
          return new ActivityVidVideoCompositePreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vid_video_composite_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDVIDEODETAIL: {
        if ("layout/activity_vid_video_detail_0".equals(tag)) {
          return new ActivityVidVideoDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vid_video_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDVIDEODUBBING: {
        if ("layout/activity_vid_video_dubbing_0".equals(tag)) {
          return new ActivityVidVideoDubbingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vid_video_dubbing is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDVIDEOEDIT: {
        if ("layout/activity_vid_video_edit_0".equals(tag)) {
          return new ActivityVidVideoEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vid_video_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDVIDEOEDITCLIP: {
        if ("layout/activity_vid_video_edit_clip_0".equals(tag)) {
          return new ActivityVidVideoEditClipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vid_video_edit_clip is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDVIDEOEDITSUCCESS: {
        if ("layout/activity_vid_video_edit_success_0".equals(tag)) {
          return new ActivityVidVideoEditSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vid_video_edit_success is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDVIDEOGRAFFITI: {
        if ("layout/activity_vid_video_graffiti_0".equals(tag)) {
          return new ActivityVidVideoGraffitiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vid_video_graffiti is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDVIDEOTOMP3: {
        if ("layout/activity_vid_video_to_mp3_0".equals(tag)) {
          return new ActivityVidVideoToMp3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vid_video_to_mp3 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDWATERMARKCLEAR: {
        if ("layout/activity_vid_watermark_clear_0".equals(tag)) {
          return new ActivityVidWatermarkClearBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vid_watermark_clear is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOTOTEXTTAB: {
        if ("layout/activity_video_to_text_tab_0".equals(tag)) {
          return new ActivityVideoToTextTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_to_text_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIPTAB: {
        if ("layout/activity_vip_tab_0".equals(tag)) {
          return new ActivityVipTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip_tab is invalid. Received: " + tag);
      }
      // Ids 37 to 50 cover the layouts whose names start with add, dialog, fragment, image and
      // item, still in block 0.
      case  LAYOUT_ADDLISTSUBTITLE: {
        if ("layout/add_list_subtitle_0".equals(tag)) {
          return new AddListSubtitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_list_subtitle is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMUSICAUDIOSETTING: {
        if ("layout/dialog_music_audio_setting_0".equals(tag)) {
          return new DialogMusicAudioSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_music_audio_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMUSICCLIP: {
        if ("layout/dialog_music_clip_0".equals(tag)) {
          return new DialogMusicClipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_music_clip is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDLOCALVIDEO: {
        if ("layout/fragment_add_local_video_0".equals(tag)) {
          return new FragmentAddLocalVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_local_video is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIKEEXTRACT: {
        if ("layout/fragment_like_extract_0".equals(tag)) {
          return new FragmentLikeExtractBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_like_extract is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECOGNIZEHISTORY: {
        if ("layout/fragment_recognize_history_0".equals(tag)) {
          return new FragmentRecognizeHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recognize_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDHOME: {
        if ("layout/fragment_vid_home_0".equals(tag)) {
          return new FragmentVidHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vid_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDMY: {
        if ("layout/fragment_vid_my_0".equals(tag)) {
          return new FragmentVidMyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vid_my is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDONLINEMUSIC: {
        if ("layout/fragment_vid_online_music_0".equals(tag)) {
          return new FragmentVidOnlineMusicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vid_online_music is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDSEARCHONLINEMUSIC: {
        if ("layout/fragment_vid_search_online_music_0".equals(tag)) {
          return new FragmentVidSearchOnlineMusicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vid_search_online_music is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDVIDEOPRODUCATION: {
        if ("layout/fragment_vid_video_producation_0".equals(tag)) {
          return new FragmentVidVideoProducationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vid_video_producation is invalid. Received: " + tag);
      }
      case  LAYOUT_IMAGEEDITOPTLAYOUT: {
        if ("layout/image_edit_opt_layout_0".equals(tag)) {
          return new ImageEditOptLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for image_edit_opt_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAYSVIPTREATMENT: {
        if ("layout/item_pay_svip_treatment_0".equals(tag)) {
          return new ItemPaySvipTreatmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pay_svip_treatment is invalid. Received: " + tag);
      }
      // Internal id 50 is the last one this method can receive, because getDataBinder sends 51
      // onwards to internalGetViewDataBinding1.
      case  LAYOUT_ITEMPAYVIPTREATMENT: {
        if ("layout/item_pay_vip_treatment_0".equals(tag)) {
          return new ItemPayVipTreatmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pay_vip_treatment is invalid. Received: " + tag);
      }
    }
    // Reached only if no case matched; getDataBinder then returns this null to its caller.
    return null;
  }

  /**
   * Follows the same pattern as internalGetViewDataBinding0, for block 1: internal ids 51 to 64
   * and 70 to 73. For example, id 70 of activity_video_boxblur gives (70 - 1) / 50 = 1 and ends at
   * its case here.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // 51 is the first id of this block, because (51 - 1) / 50 = 1.
      case  LAYOUT_ITEMRECOGNIZEHISTORY: {
        if ("layout/item_recognize_history_0".equals(tag)) {
          return new ItemRecognizeHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recognize_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHORTIMAGEPARSE: {
        if ("layout/item_short_image_parse_0".equals(tag)) {
          return new ItemShortImageParseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_short_image_parse is invalid. Received: " + tag);
      }
      case  LAYOUT_RECORDSCREENVIDEOCHILD: {
        if ("layout/record_screen_video_child_0".equals(tag)) {
          return new RecordScreenVideoChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for record_screen_video_child is invalid. Received: " + tag);
      }
      case  LAYOUT_RECORDSCREENVIDEOGROUP: {
        if ("layout/record_screen_video_group_0".equals(tag)) {
          return new RecordScreenVideoGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for record_screen_video_group is invalid. Received: " + tag);
      }
      case  LAYOUT_RECORDSCREENSHOTCHILD: {
        if ("layout/record_screenshot_child_0".equals(tag)) {
          return new RecordScreenshotChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for record_screenshot_child is invalid. Received: " + tag);
      }
      case  LAYOUT_SELCOVERITEM: {
        if ("layout/sel_cover_item_0".equals(tag)) {
          return new SelCoverItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sel_cover_item is invalid. Received: " + tag);
      }
      case  LAYOUT_STICKERFRAGMENTGALLERY: {
        if ("layout/sticker_fragment_gallery_0".equals(tag)) {
          return new StickerFragmentGalleryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sticker_fragment_gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOCOMPOSITEITEM: {
        if ("layout/video_composite_item_0".equals(tag)) {
          return new VideoCompositeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_composite_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOFORMATCONVERSIONITEM: {
        if ("layout/video_format_conversion_item_0".equals(tag)) {
          return new VideoFormatConversionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_format_conversion_item is invalid. Received: " + tag);
      }
      // Ids 60 to 64 belong to layouts entered after the item, record and sticker ones. Their
      // position in the static block is irrelevant, because lookups go by key.
      case  LAYOUT_ACTIVITYSETTINGVIDEOCOVER: {
        if ("layout/activity_setting_video_cover_0".equals(tag)) {
          return new ActivitySettingVideoCoverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_video_cover is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOFORMATCONVERSION: {
        if ("layout/activity_video_format_conversion_0".equals(tag)) {
          return new ActivityVideoFormatConversionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_format_conversion is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWORDFILEPREVIEW: {
        if ("layout/activity_word_file_preview_0".equals(tag)) {
          return new ActivityWordFilePreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_word_file_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWORDTOPDF: {
        if ("layout/activity_word_to_pdf_0".equals(tag)) {
          return new ActivityWordToPdfBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_word_to_pdf is invalid. Received: " + tag);
      }
      case  LAYOUT_WORDTOPDFITEM: {
        if ("layout/word_to_pdf_item_0".equals(tag)) {
          return new WordToPdfItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for word_to_pdf_item is invalid. Received: " + tag);
      }
      // 70 to 73 continue in this method even though they don't follow on from 64; the block is
      // chosen by the division in getDataBinder, not by adjacency of values.
      case  LAYOUT_ACTIVITYVIDEOBOXBLUR: {
        if ("layout/activity_video_boxblur_0".equals(tag)) {
          return new ActivityVideoBoxblurBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_boxblur is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOCOMPRESS: {
        if ("layout/activity_video_compress_0".equals(tag)) {
          return new ActivityVideoCompressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_compress is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOTOGIF: {
        if ("layout/activity_video_to_gif_0".equals(tag)) {
          return new ActivityVideoToGifBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_to_gif is invalid. Received: " + tag);
      }
      // 73 is the highest internal id in block 1 and the last case of this method.
      case  LAYOUT_ACTIVITYVIDEOTOGIFSUCCESS: {
        if ("layout/activity_video_to_gif_success_0".equals(tag)) {
          return new ActivityVideoToGifSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_to_gif_success is invalid. Received: " + tag);
      }
    }
    // Also reached for an unused id such as 65, which would fall in block 1 but has no case.
    return null;
  }

  /**
   * Handles block 3, ids 151 to 200, of which only 151 is used. There is no method for block 2, so
   * any internal id from 101 to 150 would need a new method and a new case in getDataBinder.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // The tag is checked against activity_list_add_subtitle_0, which InnerLayoutIdLookup maps
      // back to the same resource id.
      case  LAYOUT_ACTIVITYLISTADDSUBTITLE: {
        if ("layout/activity_list_add_subtitle_0".equals(tag)) {
          return new ActivityListAddSubtitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_list_add_subtitle is invalid. Received: " + tag);
      }
    }
    return null;
  }

  /**
   * Resolves a single inflated root view. The resource id is translated to an internal id, and the
   * tag is read only for layouts of this module. The internal id is then routed by block to the
   * switch that constructs the binding. Null means this mapper has no binding for layoutId.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get is a binary search over the sorted resource ids, so its cost grows with
    // the logarithm of the number of layouts.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP. In that case the
    // tag is never inspected and the method returns null, even for a view that has no tag.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Only layouts known to this mapper require a tag. For them a missing tag throws a
      // RuntimeException, whereas a wrong tag gives the IllegalArgumentException from the switch
      // methods.
      if(tag == null) {
        // Thrown before any switch runs, so a tagless view of a known layout never reaches a
        // binding constructor.
        throw new RuntimeException("view must have a tag");
      }
      // Integer division groups internal ids into blocks of fifty: 1 to 50 go to 0, 51 to 100 to
      // 1, 101 to 150 to 2 and 151 to 200 to 3. For example, 73 gives 72 / 50 = 1 and 151 gives
      // 150 / 50 = 3. Subtracting 1 first keeps 50 in block 0 instead of block 1. Block 2 has no
      // case, so such ids fall out of the switch to null.
      switch((localizedLayoutId-1)/50) {
        // Internal ids 1 to 50.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Internal ids 51 to 100, of which 51 to 64 and 70 to 73 are in use.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Internal ids 151 to 200; only 151 is in use.
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Also reached when the block has no case, such as block 2, or when the chosen method matched
    // no case.
    return null;
  }

  /**
   * Overload for a layout whose root is given as several views. It returns null for a null or
   * empty array and for ids unknown to this mapper. For a known id it requires a tag on the first
   * view and throws if there is none; with a tag present it still returns null, because no branch
   * here builds a binding from several views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before the lookup, so an empty array returns null even for a layout this mapper
    // knows.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same resource-to-internal translation as the single-view overload, with 0 again
    // meaning the layout is not handled here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Uses the same message as the single-view overload, and this is the only way this
        // overload can fail.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached on every path that does not throw.
    return null;
  }

  /**
   * Reverse lookup from a tag string, for example layout/activity_main_0, to its R.layout id. A
   * tag that isn't a key gives 0, so 0 serves as the unknown result, matching the 0 that
   * INTERNAL_LAYOUT_ID_LOOKUP returns for unknown resource ids.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts null as a key, so this explicit check is what guarantees 0 for a null tag,
    // without touching the map.
    if (tag == null) {
      return 0;
    }
    // The first access here initializes the InnerLayoutIdLookup class, which fills the map once;
    // later calls only read it.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when it is not null, so an unknown tag yields 0 instead of a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Resolves a binding property id to its name through InnerBrLookup. SparseArray.get returns null
   * for an id that was never put, so any id other than 0, 1 or 2 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list with fresh mapper instances on each call: the androidx base adapters mapper
   * first, then four mappers from other packages. Changing which other packages' layouts are
   * reachable through this mapper is done by editing this list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 5 matches the five adds below; more entries would only make the list grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Fully qualified names are required, because each listed class has the same simple name,
    // DataBinderMapperImpl, as this class.
    result.add(new com.cydadex.libvid.DataBinderMapperImpl());
    result.add(new com.cydadex.pay.DataBinderMapperImpl());
    result.add(new com.belralix.videoclipeditviewtest.DataBinderMapperImpl());
    result.add(new com.eldaren.privacyagreement.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the property-id-to-name table. As a static nested class it is initialized the first
   * time convertBrIdToString reads sKeys.
   */
  private static class InnerBrLookup {
    /**
     * Sized for its three entries. SparseArray keeps keys sorted, so get is a binary search.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Id 0 maps to "_all" and ids 1 and 2 map to the other two names. A repeated key would
      // overwrite the earlier name, so each id must be unique.
      sKeys.put(0, "_all");
      sKeys.put(1, "isBlackTitle");
      sKeys.put(2, "mViewModel");
    }
  }

  /**
   * Holder for the tag-to-resource-id table used by getLayoutId, initialized on the first call
   * that reaches sKeys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The argument is an initial capacity only; the HashMap resizes as entries are added.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(59);

    static {
      // Keys mirror the literals compared in the switch cases. A view tag resolved here to a
      // resource id therefore passes the tag check in getDataBinder for that same id; a key and
      // literal that differed would make this lookup succeed and the binding step throw.
      sKeys.put("layout/activity_extract_handler_0", com.renrifen.videoeditor.R.layout.activity_extract_handler);
      sKeys.put("layout/activity_fuzzy_extract_handler_0", com.renrifen.videoeditor.R.layout.activity_fuzzy_extract_handler);
      sKeys.put("layout/activity_launch_0", com.renrifen.videoeditor.R.layout.activity_launch);
      // activity_list_add_subtitle resolves to the resource id whose internal id is 151, so this
      // tag ends in internalGetViewDataBinding3.
      sKeys.put("layout/activity_list_add_subtitle_0", com.renrifen.videoeditor.R.layout.activity_list_add_subtitle);
      sKeys.put("layout/activity_list_add_text_0", com.renrifen.videoeditor.R.layout.activity_list_add_text);
      sKeys.put("layout/activity_local_extract_handler_0", com.renrifen.videoeditor.R.layout.activity_local_extract_handler);
      sKeys.put("layout/activity_login_0", com.renrifen.videoeditor.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.renrifen.videoeditor.R.layout.activity_main);
      sKeys.put("layout/activity_pay_0", com.renrifen.videoeditor.R.layout.activity_pay);
      sKeys.put("layout/activity_private_setting_0", com.renrifen.videoeditor.R.layout.activity_private_setting);
      sKeys.put("layout/activity_recognize_history_group_0", com.renrifen.videoeditor.R.layout.activity_recognize_history_group);
      sKeys.put("layout/activity_short_image_parse_0", com.renrifen.videoeditor.R.layout.activity_short_image_parse);
      sKeys.put("layout/activity_svip_pay_0", com.renrifen.videoeditor.R.layout.activity_svip_pay);
      sKeys.put("layout/activity_vid_edit_music_select_tab_0", com.renrifen.videoeditor.R.layout.activity_vid_edit_music_select_tab);
      sKeys.put("layout/activity_vid_extract_video_music_0", com.renrifen.videoeditor.R.layout.activity_vid_extract_video_music);
      sKeys.put("layout/activity_vid_group_fragment_0", com.renrifen.videoeditor.R.layout.activity_vid_group_fragment);
      sKeys.put("layout/activity_vid_home_banner_item_0", com.renrifen.videoeditor.R.layout.activity_vid_home_banner_item);
      sKeys.put("layout/activity_vid_image_to_video_setting_0", com.renrifen.videoeditor.R.layout.activity_vid_image_to_video_setting);
      sKeys.put("layout/activity_vid_list_add_subtitle_0", com.renrifen.videoeditor.R.layout.activity_vid_list_add_subtitle);
      sKeys.put("layout/activity_vid_music_select_0", com.renrifen.videoeditor.R.layout.activity_vid_music_select);
      sKeys.put("layout/activity_vid_music_select_tab_0", com.renrifen.videoeditor.R.layout.activity_vid_music_select_tab);
      sKeys.put("layout/activity_vid_production_list_0", com.renrifen.videoeditor.R.layout.activity_vid_production_list);
      sKeys.put("layout/activity_vid_short_video_clear_watermark_0", com.renrifen.videoeditor.R.layout.activity_vid_short_video_clear_watermark);
      sKeys.put("layout/activity_vid_short_video_parse_0", com.renrifen.videoeditor.R.layout.activity_vid_short_video_parse);
      sKeys.put("layout/activity_vid_video_audio_change_0", com.renrifen.videoeditor.R.layout.activity_vid_video_audio_change);
      sKeys.put("layout/activity_vid_video_composite_0", com.renrifen.videoeditor.R.layout.activity_vid_video_composite);
      sKeys.put("layout/activity_vid_video_composite_preview_0", com.renrifen.videoeditor.R.layout.activity_vid_video_composite_preview);
      sKeys.put("layout/activity_vid_video_detail_0", com.renrifen.videoeditor.R.layout.activity_vid_video_detail);
      sKeys.put("layout/activity_vid_video_dubbing_0", com.renrifen.videoeditor.R.layout.activity_vid_video_dubbing);
      sKeys.put("layout/activity_vid_video_edit_0", com.renrifen.videoeditor.R.layout.activity_vid_video_edit);
      sKeys.put("layout/activity_vid_video_edit_clip_0", com.renrifen.videoeditor.R.layout.activity_vid_video_edit_clip);
      sKeys.put("layout/activity_vid_video_edit_success_0", com.renrifen.videoeditor.R.layout.activity_vid_video_edit_success);
      sKeys.put("layout/activity_vid_video_graffiti_0", com.renrifen.videoeditor.R.layout.activity_vid_video_graffiti);
      sKeys.put("layout/activity_vid_video_to_mp3_0", com.renrifen.videoeditor.R.layout.activity_vid_video_to_mp3);
      sKeys.put("layout/activity_vid_watermark_clear_0", com.renrifen.videoeditor.R.layout.activity_vid_watermark_clear);
      sKeys.put("layout/activity_video_to_text_tab_0", com.renrifen.videoeditor.R.layout.activity_video_to_text_tab);
      sKeys.put("layout/activity_vip_tab_0", com.renrifen.videoeditor.R.layout.activity_vip_tab);
      // Layouts without an activity or fragment prefix follow the same key form: the text layout/,
      // then the layout name, then _0.
      sKeys.put("layout/add_list_subtitle_0", com.renrifen.videoeditor.R.layout.add_list_subtitle);
      sKeys.put("layout/dialog_music_audio_setting_0", com.renrifen.videoeditor.R.layout.dialog_music_audio_setting);
      sKeys.put("layout/dialog_music_clip_0", com.renrifen.videoeditor.R.layout.dialog_music_clip);
      sKeys.put("layout/fragment_add_local_video_0", com.renrifen.videoeditor.R.layout.fragment_add_local_video);
      sKeys.put("layout/fragment_like_extract_0", com.renrifen.videoeditor.R.layout.fragment_like_extract);
      sKeys.put("layout/fragment_recognize_history_0", com.renrifen.videoeditor.R.layout.fragment_recognize_history);
      sKeys.put("layout/fragment_vid_home_0", com.renrifen.videoeditor.R.layout.fragment_vid_home);
      sKeys.put("layout/fragment_vid_my_0", com.renrifen.videoeditor.R.layout.fragment_vid_my);
      sKeys.put("layout/fragment_vid_online_music_0", com.renrifen.videoeditor.R.layout.fragment_vid_online_music);
      sKeys.put("layout/fragment_vid_search_online_music_0", com.renrifen.videoeditor.R.layout.fragment_vid_search_online_music);
      sKeys.put("layout/fragment_vid_video_producation_0", com.renrifen.videoeditor.R.layout.fragment_vid_video_producation);
      sKeys.put("layout/image_edit_opt_layout_0", com.renrifen.videoeditor.R.layout.image_edit_opt_layout);
      sKeys.put("layout/item_pay_svip_treatment_0", com.renrifen.videoeditor.R.layout.item_pay_svip_treatment);
      sKeys.put("layout/item_pay_vip_treatment_0", com.renrifen.videoeditor.R.layout.item_pay_vip_treatment);
      sKeys.put("layout/item_recognize_history_0", com.renrifen.videoeditor.R.layout.item_recognize_history);
      sKeys.put("layout/item_short_image_parse_0", com.renrifen.videoeditor.R.layout.item_short_image_parse);
      sKeys.put("layout/record_screen_video_child_0", com.renrifen.videoeditor.R.layout.record_screen_video_child);
      sKeys.put("layout/record_screen_video_group_0", com.renrifen.videoeditor.R.layout.record_screen_video_group);
      sKeys.put("layout/record_screenshot_child_0", com.renrifen.videoeditor.R.layout.record_screenshot_child);
      sKeys.put("layout/sel_cover_item_0", com.renrifen.videoeditor.R.layout.sel_cover_item);
      sKeys.put("layout/sticker_fragment_gallery_0", com.renrifen.videoeditor.R.layout.sticker_fragment_gallery);
      sKeys.put("layout/video_composite_item_0", com.renrifen.videoeditor.R.layout.video_composite_item);
      sKeys.put("layout/video_format_conversion_item_0", com.renrifen.videoeditor.R.layout.video_format_conversion_item);
      sKeys.put("layout/activity_setting_video_cover_0", com.renrifen.videoeditor.R.layout.activity_setting_video_cover);
      sKeys.put("layout/activity_video_format_conversion_0", com.renrifen.videoeditor.R.layout.activity_video_format_conversion);
      sKeys.put("layout/activity_word_file_preview_0", com.renrifen.videoeditor.R.layout.activity_word_file_preview);
      sKeys.put("layout/activity_word_to_pdf_0", com.renrifen.videoeditor.R.layout.activity_word_to_pdf);
      sKeys.put("layout/word_to_pdf_item_0", com.renrifen.videoeditor.R.layout.word_to_pdf_item);
      // These four resource ids map to internal ids 70 to 73 and are bound in
      // internalGetViewDataBinding1.
      sKeys.put("layout/activity_video_boxblur_0", com.renrifen.videoeditor.R.layout.activity_video_boxblur);
      sKeys.put("layout/activity_video_compress_0", com.renrifen.videoeditor.R.layout.activity_video_compress);
      sKeys.put("layout/activity_video_to_gif_0", com.renrifen.videoeditor.R.layout.activity_video_to_gif);
      // Every layout given an internal id in INTERNAL_LAYOUT_ID_LOOKUP also appears here with its
      // tag, in the same order as that table's static block.
      sKeys.put("layout/activity_video_to_gif_success_0", com.renrifen.videoeditor.R.layout.activity_video_to_gif_success);
    }
  }
}
