package com.cydadex.libvid;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int click_praise_anim = 2130771994;
        public static int dd_mask_in = 2130771995;
        public static int dd_mask_out = 2130771996;
        public static int dd_menu_in = 2130771997;
        public static int dd_menu_out = 2130771998;
        public static int image_dialog_enter = 2130772006;
        public static int image_dialog_exit = 2130772007;
        public static int pip_camera_interpolator = 2130772025;
        public static int pip_download_translate = 2130772026;
        public static int push_bottom_out = 2130772027;
        public static int push_top_in = 2130772028;
        public static int shake_interpolator = 2130772029;
        public static int success_translate = 2130772030;

        private anim() {
        }
    }

    public static final class array {
        public static int playSpeedItem = 2130903040;

        private array() {
        }
    }

    public static final class attr {
        public static int border_inside_color = 2130968715;
        public static int border_outside_color = 2130968716;
        public static int border_thickness = 2130968717;
        public static int circleCount = 2130968799;
        public static int containerCornerRadius = 2130968896;
        public static int containerDeltaLength = 2130968897;
        public static int containerShadowColor = 2130968898;
        public static int containerShadowRadius = 2130968899;
        public static int dddividerColor = 2130968960;
        public static int ddmaskColor = 2130968961;
        public static int ddmenuBackgroundColor = 2130968962;
        public static int ddmenuSelectedIcon = 2130968963;
        public static int ddmenuTextSize = 2130968964;
        public static int ddmenuUnselectedIcon = 2130968965;
        public static int ddtextSelectedColor = 2130968966;
        public static int ddtextUnselectedColor = 2130968967;
        public static int ddunderlineColor = 2130968968;
        public static int deltaX = 2130968981;
        public static int deltaY = 2130968982;
        public static int enable = 2130969031;
        public static int hint_color = 2130969198;
        public static int hint_size = 2130969199;
        public static int hint_text = 2130969200;
        public static int item_count = 2130969303;
        public static int loadingColor = 2130969410;
        public static int main_text = 2130969415;
        public static int main_text_color = 2130969416;
        public static int main_text_size = 2130969417;
        public static int musicBackgroundColor = 2130969547;
        public static int musicBackgroundHeight = 2130969548;
        public static int musicBackgroundWidth = 2130969549;
        public static int musicProgressColor = 2130969550;
        public static int musicProgressThickness = 2130969551;
        public static int musicProgressThicknessColor = 2130969552;
        public static int musicProgressWidth = 2130969553;
        public static int progress = 2130969620;
        public static int progress_max = 2130969625;
        public static int radius = 2130969638;
        public static int selectTextSize = 2130969757;
        public static int speed = 2130969808;
        public static int stopColor = 2130969903;
        public static int stroke_color = 2130969906;
        public static int textSize = 2130970013;
        public static int text_space = 2130970015;
        public static int wave_bg_color = 2130970119;
        public static int wave_color = 2130970120;
        public static int wave_height = 2130970121;
        public static int wave_width = 2130970122;

        private attr() {
        }
    }

    public static final class color {
        public static int actionbar_color = 2131099675;
        public static int assistant_video_edit_bg = 2131099678;
        public static int bg_00A1FE = 2131099683;
        public static int bg_242424 = 2131099684;
        public static int bg_323232 = 2131099685;
        public static int bg_EBD429 = 2131099686;
        public static int bg_F5F5F5 = 2131099687;
        public static int bg_FAA623 = 2131099688;
        public static int black = 2131099689;
        public static int black_line = 2131099692;
        public static int blue_actionbar = 2131099693;
        public static int blue_color_picker = 2131099694;
        public static int brown_color_picker = 2131099701;
        public static int color_50000000 = 2131099720;
        public static int color_909090 = 2131099723;
        public static int color_AFAFAF = 2131099725;
        public static int color_BABABA = 2131099726;
        public static int color_D12396 = 2131099727;
        public static int color_accent_transparent30 = 2131099729;
        public static int date_picker_split_line = 2131099741;
        public static int date_picker_text1 = 2131099742;
        public static int date_picker_text2 = 2131099743;
        public static int editer_bottom = 2131099786;
        public static int green_color_picker = 2131099797;
        public static int home_background = 2131099800;
        public static int image_color_blue = 2131099803;
        public static int image_color_cyan = 2131099804;
        public static int image_color_yellow = 2131099805;
        public static int layout_bg = 2131099808;
        public static int line_btn = 2131099812;
        public static int line_color = 2131099813;
        public static int mask_color = 2131100227;
        public static int orange_color_picker = 2131100445;
        public static int red = 2131100457;
        public static int red_color_picker = 2131100458;
        public static int red_orange_color_picker = 2131100459;
        public static int seekbar_color = 2131100473;
        public static int sky_blue_color_picker = 2131100476;
        public static int tab_text_color = 2131100485;
        public static int text_0486D4 = 2131100486;
        public static int text_0D7DC1 = 2131100487;
        public static int text_11A3FB = 2131100488;
        public static int text_189AFF = 2131100489;
        public static int text_189BFF = 2131100490;
        public static int text_189EFF = 2131100491;
        public static int text_1A1A1A = 2131100492;
        public static int text_1c1c1c = 2131100493;
        public static int text_232323 = 2131100494;
        public static int text_313131 = 2131100495;
        public static int text_331414 = 2131100496;
        public static int text_333333 = 2131100497;
        public static int text_343434 = 2131100498;
        public static int text_3974f0 = 2131100499;
        public static int text_399EF0 = 2131100500;
        public static int text_3D3C3C = 2131100501;
        public static int text_3E3E3E = 2131100502;
        public static int text_40ABD7 = 2131100503;
        public static int text_434343 = 2131100504;
        public static int text_444444 = 2131100505;
        public static int text_446BF4 = 2131100506;
        public static int text_4D4D4D = 2131100507;
        public static int text_4d000000 = 2131100508;
        public static int text_4dffffff = 2131100509;
        public static int text_555555 = 2131100510;
        public static int text_59B29C = 2131100511;
        public static int text_5C5D5F = 2131100512;
        public static int text_656565 = 2131100513;
        public static int text_666666 = 2131100514;
        public static int text_676767 = 2131100515;
        public static int text_757575 = 2131100516;
        public static int text_807373 = 2131100517;
        public static int text_808080 = 2131100518;
        public static int text_8D8D8D = 2131100519;
        public static int text_8D9099 = 2131100520;
        public static int text_919191 = 2131100521;
        public static int text_999999 = 2131100522;
        public static int text_9A9A9A = 2131100523;
        public static int text_ABABAB = 2131100525;
        public static int text_C3C5C6 = 2131100526;
        public static int text_D25954 = 2131100527;
        public static int text_E02F35 = 2131100528;
        public static int text_E03325 = 2131100529;
        public static int text_E12A04 = 2131100530;
        public static int text_EBEBEB = 2131100531;
        public static int text_ED3B3B = 2131100532;
        public static int text_EDEDED = 2131100533;
        public static int text_F7F7F7 = 2131100534;
        public static int text_FF0000 = 2131100535;
        public static int text_FF3C3D = 2131100536;
        public static int text_FF3D3F = 2131100537;
        public static int text_FF5151 = 2131100538;
        public static int text_e1e1e1 = 2131100540;
        public static int text_eoeoeo = 2131100541;
        public static int text_green = 2131100542;
        public static int theme_color = 2131100543;
        public static int theme_color_press = 2131100544;
        public static int title_bg = 2131100545;
        public static int tool_bg = 2131100547;
        public static int transparent = 2131100550;
        public static int video_edit_bg = 2131100552;
        public static int video_select_bg = 2131100553;
        public static int violet_color_picker = 2131100554;
        public static int white = 2131100555;
        public static int yellow_color_picker = 2131100564;
        public static int yellow_green_color_picker = 2131100565;

        private color() {
        }
    }

    public static final class dimen {
        public static int activity_horizontal_margin = 2131165265;
        public static int activity_vertical_margin = 2131165266;
        public static int dp_0 = 2131165339;
        public static int dp_1 = 2131165340;
        public static int dp_10 = 2131165341;
        public static int dp_100 = 2131165342;
        public static int dp_105 = 2131165343;
        public static int dp_108 = 2131165344;
        public static int dp_11 = 2131165345;
        public static int dp_110 = 2131165346;
        public static int dp_111 = 2131165347;
        public static int dp_116 = 2131165348;
        public static int dp_12 = 2131165349;
        public static int dp_120 = 2131165350;
        public static int dp_124 = 2131165351;
        public static int dp_13 = 2131165352;
        public static int dp_130 = 2131165353;
        public static int dp_14 = 2131165354;
        public static int dp_140 = 2131165355;
        public static int dp_145 = 2131165356;
        public static int dp_15 = 2131165357;
        public static int dp_150 = 2131165358;
        public static int dp_16 = 2131165359;
        public static int dp_160 = 2131165360;
        public static int dp_164 = 2131165361;
        public static int dp_17 = 2131165362;
        public static int dp_170 = 2131165363;
        public static int dp_18 = 2131165364;
        public static int dp_180 = 2131165365;
        public static int dp_19 = 2131165366;
        public static int dp_195 = 2131165367;
        public static int dp_2 = 2131165368;
        public static int dp_20 = 2131165369;
        public static int dp_200 = 2131165370;
        public static int dp_21 = 2131165371;
        public static int dp_210 = 2131165372;
        public static int dp_219 = 2131165373;
        public static int dp_22 = 2131165374;
        public static int dp_220 = 2131165375;
        public static int dp_226 = 2131165376;
        public static int dp_23 = 2131165377;
        public static int dp_230 = 2131165378;
        public static int dp_233 = 2131165379;
        public static int dp_24 = 2131165380;
        public static int dp_240 = 2131165381;
        public static int dp_25 = 2131165382;
        public static int dp_250 = 2131165383;
        public static int dp_26 = 2131165384;
        public static int dp_266 = 2131165385;
        public static int dp_27 = 2131165386;
        public static int dp_271 = 2131165387;
        public static int dp_28 = 2131165388;
        public static int dp_29 = 2131165389;
        public static int dp_3 = 2131165390;
        public static int dp_30 = 2131165391;
        public static int dp_300 = 2131165392;
        public static int dp_306 = 2131165393;
        public static int dp_31 = 2131165394;
        public static int dp_32 = 2131165395;
        public static int dp_320 = 2131165396;
        public static int dp_33 = 2131165397;
        public static int dp_34 = 2131165398;
        public static int dp_35 = 2131165399;
        public static int dp_36 = 2131165400;
        public static int dp_37 = 2131165401;
        public static int dp_38 = 2131165402;
        public static int dp_39 = 2131165403;
        public static int dp_4 = 2131165404;
        public static int dp_40 = 2131165405;
        public static int dp_400 = 2131165406;
        public static int dp_42 = 2131165407;
        public static int dp_43 = 2131165408;
        public static int dp_44 = 2131165409;
        public static int dp_45 = 2131165410;
        public static int dp_46 = 2131165411;
        public static int dp_47 = 2131165412;
        public static int dp_48 = 2131165413;
        public static int dp_49 = 2131165414;
        public static int dp_5 = 2131165415;
        public static int dp_50 = 2131165416;
        public static int dp_52 = 2131165417;
        public static int dp_53 = 2131165418;
        public static int dp_54 = 2131165419;
        public static int dp_55 = 2131165420;
        public static int dp_56 = 2131165421;
        public static int dp_57 = 2131165422;
        public static int dp_59 = 2131165423;
        public static int dp_6 = 2131165424;
        public static int dp_60 = 2131165425;
        public static int dp_61 = 2131165426;
        public static int dp_64 = 2131165427;
        public static int dp_65 = 2131165428;
        public static int dp_66 = 2131165429;
        public static int dp_67 = 2131165430;
        public static int dp_7 = 2131165431;
        public static int dp_70 = 2131165432;
        public static int dp_73 = 2131165433;
        public static int dp_75 = 2131165434;
        public static int dp_76 = 2131165435;
        public static int dp_77 = 2131165436;
        public static int dp_78 = 2131165437;
        public static int dp_79 = 2131165438;
        public static int dp_8 = 2131165439;
        public static int dp_80 = 2131165440;
        public static int dp_83 = 2131165441;
        public static int dp_84 = 2131165442;
        public static int dp_85 = 2131165443;
        public static int dp_86 = 2131165444;
        public static int dp_89 = 2131165445;
        public static int dp_9 = 2131165446;
        public static int dp_90 = 2131165447;
        public static int dp_91 = 2131165448;
        public static int dp_93 = 2131165449;
        public static int dp_94 = 2131165450;
        public static int dp_95 = 2131165451;
        public static int dp_96 = 2131165452;
        public static int fab_margin = 2131165459;
        public static int fixed_height_bottom_padding = 2131165470;
        public static int px_1 = 2131166115;
        public static int px_486 = 2131166116;
        public static int sp_10 = 2131166119;
        public static int sp_12 = 2131166120;
        public static int sp_13 = 2131166121;
        public static int sp_14 = 2131166122;
        public static int sp_15 = 2131166123;
        public static int sp_16 = 2131166124;
        public static int sp_17 = 2131166125;
        public static int sp_18 = 2131166126;
        public static int sp_20 = 2131166127;
        public static int sp_22 = 2131166128;
        public static int sp_24 = 2131166129;
        public static int sp_25 = 2131166130;
        public static int sp_30 = 2131166131;
        public static int sp_33 = 2131166132;
        public static int sp_40 = 2131166133;
        public static int sp_50 = 2131166134;
        public static int sp_8 = 2131166135;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int app_blue_tab_indicator = 2131230840;
        public static int app_course_filter_select_bg = 2131230841;
        public static int app_course_filter_unselect_bg = 2131230842;
        public static int app_gray_course_search_bg = 2131230844;
        public static int app_login_btn_bg = 2131230845;
        public static int app_person_center_bg = 2131230846;
        public static int app_person_center_info_bg = 2131230847;
        public static int app_red_fill_round_bg = 2131230848;
        public static int app_red_gradient_line = 2131230849;
        public static int app_search_edit_bg = 2131230850;
        public static int app_white_search_bg = 2131230851;
        public static int black_translucence_round_bg = 2131230864;
        public static int blue_diamond_bg = 2131230865;
        public static int blue_full_fillet_bg = 2131230866;
        public static int blue_full_round_bg = 2131230867;
        public static int blue_organization_round_bg = 2131230868;
        public static int blue_round_border_bg = 2131230869;
        public static int blue_round_shape = 2131230870;
        public static int check_password_hide_switch = 2131230882;
        public static int common_card_bottom_background = 2131230884;
        public static int common_card_bottom_background_highlighted = 2131230885;
        public static int common_card_middle_background = 2131230886;
        public static int common_card_middle_background_highlighted = 2131230887;
        public static int common_card_top_background = 2131230888;
        public static int common_card_top_background_highlighted = 2131230889;
        public static int file_resoure_progressbar = 2131230958;
        public static int gray_border_fillet_bg = 2131230959;
        public static int gray_fillet_bg = 2131230960;
        public static int gray_round_border_bg = 2131230961;
        public static int gray_round_fill_bg = 2131230962;
        public static int green_full_round_bg = 2131230963;
        public static int home_fade_bg = 2131230964;
        public static int home_menu_round_shape = 2131230965;
        public static int orange_full_round_bg = 2131231184;
        public static int public_btn_bg = 2131231189;
        public static int public_btn_select = 2131231190;
        public static int public_btn_small_bg = 2131231191;
        public static int public_white_btn_bg = 2131231192;
        public static int red_diamond_bg = 2131231196;
        public static int red_full_fillet_bg = 2131231197;
        public static int red_round_shape = 2131231198;
        public static int red_semicircle_bg = 2131231199;
        public static int selector_bottom = 2131231206;
        public static int selector_thumb_bar = 2131231207;
        public static int selector_top = 2131231208;
        public static int shallow_blue_fillet_bg = 2131231209;
        public static int shape_seekbar_btn = 2131231219;
        public static int sidebar_background = 2131231220;
        public static int task_progressbar = 2131231224;
        public static int transparent_drawable = 2131231230;

        private drawable() {
        }
    }

    public static final class id {
        public static int btnDetermine = 2131296390;
        public static int btnNoUpdate = 2131296393;
        public static int btnText = 2131296402;
        public static int btnUpdate = 2131296405;
        public static int cancel_pl = 2131296439;
        public static int day_pv = 2131296492;
        public static int day_text = 2131296493;
        public static int editComment = 2131296540;
        public static int et_pinglun = 2131296551;
        public static int fragmeLayout = 2131296605;
        public static int hour_pv = 2131296633;
        public static int hour_text = 2131296634;
        public static int imageBack = 2131296644;
        public static int imageCall = 2131296650;
        public static int imageDel = 2131296655;
        public static int imageIcon = 2131296656;
        public static int imagePhoto = 2131296661;
        public static int imagePic = 2131296662;
        public static int layoutContent = 2131296723;
        public static int layoutTitleView = 2131296736;
        public static int line = 2131296750;
        public static int linearActionBar = 2131296755;
        public static int linearAd = 2131296756;
        public static int linearButton = 2131296758;
        public static int linearCall = 2131296764;
        public static int linearComment = 2131296765;
        public static int linearContentMore = 2131296767;
        public static int linearControl = 2131296768;
        public static int linearEmpty = 2131296770;
        public static int linearEmptyList = 2131296771;
        public static int linearGridBody = 2131296776;
        public static int linearHeaderContent = 2131296777;
        public static int linearItem = 2131296778;
        public static int linearLeftLayout = 2131296779;
        public static int linearList = 2131296780;
        public static int linearListLayout = 2131296781;
        public static int linearProgress = 2131296793;
        public static int linearRightLayout = 2131296795;
        public static int linearTitleName = 2131296804;
        public static int linearViewGroup = 2131296806;
        public static int mEmptyRecyclerView = 2131296826;
        public static int mFitSystemWindowsLinearLayout = 2131296827;
        public static int mFlikerProgressBar = 2131296828;
        public static int mGridView = 2131296829;
        public static int mListView = 2131296830;
        public static int mRatingBar = 2131296833;
        public static int mRefreshLayout = 2131296836;
        public static int mViewPager = 2131296844;
        public static int minute_pv = 2131296890;
        public static int minute_text = 2131296891;
        public static int month_pv = 2131296901;
        public static int month_text = 2131296902;
        public static int pop_layout = 2131297007;
        public static int pop_tvtitle = 2131297008;
        public static int rl_all = 2131297041;
        public static int text1 = 2131297167;
        public static int textCamera = 2131297172;
        public static int textCancel = 2131297173;
        public static int textContent = 2131297175;
        public static int textGallery = 2131297181;
        public static int textHint = 2131297183;
        public static int textPager = 2131297189;
        public static int textTitle = 2131297207;
        public static int textUnreadNum = 2131297213;
        public static int textUpdateText = 2131297214;
        public static int tv_cancle = 2131297275;
        public static int tv_fabiao = 2131297280;
        public static int tv_select = 2131297294;
        public static int tv_title = 2131297300;
        public static int year_pv = 2131297340;

        private id() {
        }
    }

    public static final class layout {
        public static int actionbar_image = 2131492892;
        public static int actionbar_layout = 2131492893;
        public static int actionbar_text = 2131492894;
        public static int activity_grid = 2131492897;
        public static int activity_list = 2131492899;
        public static int activity_recycler_list = 2131492907;
        public static int app_update_layout = 2131492942;
        public static int custom_date_picker = 2131492951;
        public static int dialog_comment_layout = 2131492968;
        public static int dialog_image_select = 2131492970;
        public static int dialog_offline_train_comment = 2131492974;
        public static int dialog_progress = 2131492976;
        public static int empty_layout = 2131492979;
        public static int grid_menu_item = 2131493003;
        public static int image_detail_activity = 2131493006;
        public static int image_detail_item = 2131493007;
        public static int image_select_grid_item = 2131493009;
        public static int list_item_1 = 2131493042;
        public static int simplicity_comment_layout = 2131493120;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int app_btn_login = 2131689473;
        public static int app_icon_more_select = 2131689474;
        public static int arrow = 2131689475;
        public static int back_write_icon = 2131689476;
        public static int defultdang = 2131689480;
        public static int dialog_cancel = 2131689481;
        public static int face_default_head = 2131689484;
        public static int flicker = 2131689485;
        public static int ic_delete_text = 2131689490;
        public static int ic_launcher = 2131689495;
        public static int ic_launcher_round = 2131689496;
        public static int ic_music_select = 2131689511;
        public static int ic_video_select = 2131689524;
        public static int ic_video_unselect = 2131689525;
        public static int icon_agreement_select = 2131689532;
        public static int icon_agreement_unselect = 2131689533;
        public static int icon_call = 2131689534;
        public static int icon_camera = 2131689535;
        public static int icon_gallery = 2131689541;
        public static int icon_gray_left_arrows = 2131689542;
        public static int icon_gray_right_arrows = 2131689543;
        public static int icon_password_hide = 2131689545;
        public static int icon_password_visible = 2131689546;
        public static int icon_right_arrows = 2131689547;
        public static int photo_add = 2131689552;
        public static int tagpic = 2131689554;
        public static int vw_ic_back = 2131689653;
        public static int white_arrows = 2131689654;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_camera = 2131886109;
        public static int app_version_message = 2131886111;
        public static int cancel = 2131886127;
        public static int choose_media_compose_string = 2131886131;
        public static int choose_media_overflow_string = 2131886132;
        public static int choose_media_puzzle_2video_string = 2131886133;
        public static int choose_media_puzzle_3video_string = 2131886134;
        public static int choose_media_puzzle_4video_string = 2131886135;
        public static int choose_video_string = 2131886136;
        public static int date_day = 2131886138;
        public static int date_month = 2131886139;
        public static int date_year = 2131886140;
        public static int determine = 2131886142;
        public static int exit_app_message = 2131886145;
        public static int gallery = 2131886188;
        public static int login = 2131886194;
        public static int login_hint = 2131886195;
        public static int not_camera = 2131886297;
        public static int not_update = 2131886298;
        public static int now_update = 2131886299;
        public static int open_select = 2131886300;
        public static int permission_setting_hint = 2131886307;
        public static int please_comment = 2131886309;
        public static int public_scrutiny_image_select_num = 2131886311;
        public static int time_hour = 2131886340;
        public static int time_minute = 2131886341;
        public static int title = 2131886342;
        public static int update_error = 2131886343;
        public static int write_comment_str = 2131886346;

        private string() {
        }
    }

    public static final class style {
        public static int AboutItemLeftText = 2131951616;
        public static int ActionSheetDialogAnimation = 2131951617;
        public static int ActivityDialogStyle = 2131951618;
        public static int AppTheme = 2131951631;
        public static int BannerDefaultStyle = 2131951632;
        public static int BaseTheme = 2131951909;
        public static int BlackAppTheme = 2131951910;
        public static int BlueAppTheme = 2131951911;
        public static int ImageDialogAnimation = 2131951926;
        public static int ImageTextDialog = 2131951927;
        public static int LaunchAppTheme = 2131951931;
        public static int LaunchAppThemeA = 2131951932;
        public static int LaunchBaseTheme = 2131951933;
        public static int MainAppTheme = 2131951934;
        public static int PasswordCheckBox = 2131951956;
        public static int PopupMenuStyle = 2131951971;
        public static int PublicDialogStyle = 2131951972;
        public static int noAnimation = 2131952773;
        public static int push_animation_dialog_style = 2131952774;
        public static int spinner_style = 2131952776;
        public static int time_dialog = 2131952777;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] DropDownMenu = {2130968960, 2130968961, 2130968962, 2130968963, 2130968964, 2130968965, 2130968966, 2130968967, 2130968968};
        public static int DropDownMenu_dddividerColor = 0;
        public static int DropDownMenu_ddmaskColor = 1;
        public static int DropDownMenu_ddmenuBackgroundColor = 2;
        public static int DropDownMenu_ddmenuSelectedIcon = 3;
        public static int DropDownMenu_ddmenuTextSize = 4;
        public static int DropDownMenu_ddmenuUnselectedIcon = 5;
        public static int DropDownMenu_ddtextSelectedColor = 6;
        public static int DropDownMenu_ddtextUnselectedColor = 7;
        public static int DropDownMenu_ddunderlineColor = 8;
        public static int[] FlikerProgressBar = {2130969410, 2130969638, 2130969903, 2130970013};
        public static int FlikerProgressBar_loadingColor = 0;
        public static int FlikerProgressBar_radius = 1;
        public static int FlikerProgressBar_stopColor = 2;
        public static int FlikerProgressBar_textSize = 3;
        public static int[] MusicCircleProgressBar = {2130969547, 2130969548, 2130969549, 2130969550, 2130969551, 2130969552, 2130969553};
        public static int MusicCircleProgressBar_musicBackgroundColor = 0;
        public static int MusicCircleProgressBar_musicBackgroundHeight = 1;
        public static int MusicCircleProgressBar_musicBackgroundWidth = 2;
        public static int MusicCircleProgressBar_musicProgressColor = 3;
        public static int MusicCircleProgressBar_musicProgressThickness = 4;
        public static int MusicCircleProgressBar_musicProgressThicknessColor = 5;
        public static int MusicCircleProgressBar_musicProgressWidth = 6;
        public static int[] ShadowContainer = {2130968896, 2130968897, 2130968898, 2130968899, 2130968981, 2130968982, 2130969031};
        public static int ShadowContainer_containerCornerRadius = 0;
        public static int ShadowContainer_containerDeltaLength = 1;
        public static int ShadowContainer_containerShadowColor = 2;
        public static int ShadowContainer_containerShadowRadius = 3;
        public static int ShadowContainer_deltaX = 4;
        public static int ShadowContainer_deltaY = 5;
        public static int ShadowContainer_enable = 6;
        public static int[] SlideSelectView = {2130968799, 2130969757};
        public static int SlideSelectView_circleCount = 0;
        public static int SlideSelectView_selectTextSize = 1;
        public static int[] ViewPagerIndicator = {2130969303};
        public static int ViewPagerIndicator_item_count = 0;
        public static int[] WaveProgressView = {2130969198, 2130969199, 2130969200, 2130969415, 2130969416, 2130969417, 2130969620, 2130969625, 2130969808, 2130969906, 2130970015, 2130970119, 2130970120, 2130970121, 2130970122};
        public static int WaveProgressView_hint_color = 0;
        public static int WaveProgressView_hint_size = 1;
        public static int WaveProgressView_hint_text = 2;
        public static int WaveProgressView_main_text = 3;
        public static int WaveProgressView_main_text_color = 4;
        public static int WaveProgressView_main_text_size = 5;
        public static int WaveProgressView_progress = 6;
        public static int WaveProgressView_progress_max = 7;
        public static int WaveProgressView_speed = 8;
        public static int WaveProgressView_stroke_color = 9;
        public static int WaveProgressView_text_space = 10;
        public static int WaveProgressView_wave_bg_color = 11;
        public static int WaveProgressView_wave_color = 12;
        public static int WaveProgressView_wave_height = 13;
        public static int WaveProgressView_wave_width = 14;
        public static int[] roundedimageview = {2130968715, 2130968716, 2130968717};
        public static int roundedimageview_border_inside_color = 0;
        public static int roundedimageview_border_outside_color = 1;
        public static int roundedimageview_border_thickness = 2;

        private styleable() {
        }
    }
}
