package rs.torsalix.corelibrary;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int AutoDropDown = 2130903040;
        public static int DateControlStyle = 2130903041;
        public static int DateFormat = 2130903042;
        public static int DateNegativeButtonText = 2130903043;
        public static int DatePositiveButtonText = 2130903044;
        public static int DisplayClearButton = 2130903045;
        public static int DisplayClearTextButton = 2130903046;
        public static int EnableSwipe = 2130903047;
        public static int ErrorProperty = 2130903048;
        public static int Format = 2130903049;
        public static int HintText = 2130903050;
        public static int MaxDate = 2130903051;
        public static int SelectedItem = 2130903052;
        public static int Source = 2130903055;
        public static int TextBackgroundColor = 2130903056;
        public static int TextColor = 2130903057;
        public static int TextPosition = 2130903058;
        public static int TextSize = 2130903059;
        public static int TextStyle = 2130903060;
        public static int TimeControlStyle = 2130903061;
        public static int TimeFormat = 2130903062;
        public static int TimeNegativeButtonText = 2130903063;
        public static int TimePositiveButtonText = 2130903064;
        public static int UseSwipeDelete = 2130903065;
        public static int bindEnable = 2130903180;
        public static int bindVisibility = 2130903181;
        public static int ibv_badgeBackground = 2130903629;
        public static int ibv_badgeColor = 2130903630;
        public static int ibv_badgeLimitValue = 2130903631;
        public static int ibv_badgeOvalAfterFirst = 2130903632;
        public static int ibv_badgePadding = 2130903633;
        public static int ibv_badgePosition = 2130903634;
        public static int ibv_badgeTextColor = 2130903635;
        public static int ibv_badgeTextFont = 2130903636;
        public static int ibv_badgeTextSize = 2130903637;
        public static int ibv_badgeTextStyle = 2130903638;
        public static int ibv_badgeValue = 2130903639;
        public static int ibv_fixedBadgeRadius = 2130903640;
        public static int ibv_fixedRadius = 2130903641;
        public static int ibv_maxBadgeValue = 2130903642;
        public static int ibv_roundBadge = 2130903643;
        public static int ibv_showCounter = 2130903644;
        public static int ibv_visibleBadge = 2130903645;

        private attr() {
        }
    }

    public static final class color {
        public static int colorBlack = 2131034158;
        public static int colorBlackOverlay = 2131034159;
        public static int colorBlue = 2131034160;
        public static int colorBorderDarkGray = 2131034161;
        public static int colorBorderGray = 2131034162;
        public static int colorDarkGray = 2131034163;
        public static int colorGray = 2131034164;
        public static int colorIconGreen = 2131034166;
        public static int colorLabelOk = 2131034167;
        public static int colorLightCoral = 2131034168;
        public static int colorLightGray = 2131034169;
        public static int colorLightGreen = 2131034170;
        public static int colorLightLightGray = 2131034171;
        public static int colorMiddleLightGray = 2131034172;
        public static int colorOrange = 2131034173;
        public static int colorRed = 2131034176;
        public static int colorRedDark = 2131034177;
        public static int colorText = 2131034179;
        public static int colorTransparent = 2131034180;
        public static int colorTransparentDark = 2131034181;
        public static int colorTransparentWhite = 2131034182;
        public static int colorWhite = 2131034183;
        public static int colorWhiteGray = 2131034184;
        public static int colorYellow = 2131034185;

        private color() {
        }
    }

    public static final class drawable {
        public static int ic_cancel_circle = 2131165345;
        public static int ic_delete_bin_white = 2131165356;
        public static int ic_error = 2131165363;
        public static int ic_info = 2131165367;
        public static int ic_question = 2131165409;
        public static int ic_rsd = 2131165410;
        public static int ic_search = 2131165411;
        public static int ic_warning = 2131165422;
        public static int ic_weight = 2131165423;
        public static int rectangle_button_empty = 2131165502;
        public static int round_rectangle_textbox = 2131165513;

        private drawable() {
        }
    }

    public static final class id {
        public static int act_call_center_dialog_lineUp = 2131230793;
        public static int bold = 2131230933;
        public static int bottom_left = 2131230935;
        public static int bottom_right = 2131230936;
        public static int center = 2131230948;
        public static int dialog_box_alert_button_ok = 2131230996;
        public static int dialog_box_alert_image_view_icon = 2131230997;
        public static int dialog_box_alert_text_view_message = 2131230998;
        public static int dialog_box_alert_text_view_title = 2131230999;
        public static int dialog_box_alert_yes_no_button_negative = 2131231000;
        public static int dialog_box_alert_yes_no_button_positive = 2131231001;
        public static int dialog_box_alert_yes_no_image_view_icon = 2131231002;
        public static int dialog_box_alert_yes_no_payment_linear_layout_nav_buttons = 2131231003;
        public static int dialog_box_alert_yes_no_text_view_message = 2131231004;
        public static int dialog_box_alert_yes_no_text_view_title = 2131231005;
        public static int dialog_box_progress_bar_button_cancel = 2131231006;
        public static int dialog_box_progress_bar_hor_button_cancel = 2131231007;
        public static int dialog_box_progress_bar_hor_progress_bar = 2131231008;
        public static int dialog_box_progress_bar_hor_text_view_message = 2131231009;
        public static int dialog_box_progress_bar_hor_text_view_progress = 2131231010;
        public static int dialog_box_progress_bar_hor_text_view_title = 2131231011;
        public static int dialog_box_progress_bar_indeterminateBar = 2131231012;
        public static int dialog_box_progress_bar_text_view_message = 2131231013;
        public static int dialog_box_progress_bar_text_view_title = 2131231014;
        public static int italic = 2131231268;
        public static int italic_bold = 2131231269;
        public static int left = 2131231275;
        public static int list_simple_row_layout = 2131231339;
        public static int list_simple_row_line = 2131231340;
        public static int list_simple_row_text_view = 2131231341;
        public static int list_spinner_line = 2131231342;
        public static int normal = 2131231470;
        public static int right = 2131231520;
        public static int top_left = 2131231635;
        public static int top_right = 2131231636;

        private id() {
        }
    }

    public static final class layout {
        public static int dialog_box_alert = 2131427390;
        public static int dialog_box_alert_yes_no = 2131427391;
        public static int dialog_progress_bar = 2131427393;
        public static int dialog_progress_bar_horizontal = 2131427394;
        public static int list_simple_row = 2131427414;

        private layout() {
        }
    }

    public static final class string {
        public static int msg_field_null_error = 2131755165;
        public static int msg_field_validate_exception_error = 2131755170;
        public static int txt_spinner_hint = 2131755519;

        private string() {
        }
    }

    public static final class style {
        public static int ColorDateStyle = 2131820840;

        private style() {
        }
    }

    public static final class styleable {
        public static int BaseEditText_DisplayClearButton = 0;
        public static int DexAutoCompleteEditText_AutoDropDown = 0;
        public static int DexAutoCompleteEditText_DisplayClearTextButton = 1;
        public static int DexDatePicker_DateControlStyle = 0;
        public static int DexDatePicker_DateFormat = 1;
        public static int DexDatePicker_DateNegativeButtonText = 2;
        public static int DexDatePicker_DatePositiveButtonText = 3;
        public static int DexDatePicker_MaxDate = 4;
        public static int DexEditText_Format = 0;
        public static int DexRecycleView_UseSwipeDelete = 0;
        public static int DexRequiredTextView_ErrorProperty = 0;
        public static int DexSpinnerView_HintText = 0;
        public static int DexSpinnerView_SelectedItem = 1;
        public static int DexSpinnerView_Source = 2;
        public static int DexSpinnerView_TextBackgroundColor = 3;
        public static int DexSpinnerView_TextColor = 4;
        public static int DexSpinnerView_TextPosition = 5;
        public static int DexSpinnerView_TextSize = 6;
        public static int DexSpinnerView_TextStyle = 7;
        public static int DexTimePicker_TimeControlStyle = 0;
        public static int DexTimePicker_TimeFormat = 1;
        public static int DexTimePicker_TimeNegativeButtonText = 2;
        public static int DexTimePicker_TimePositiveButtonText = 3;
        public static int DexViewPager_EnableSwipe = 0;
        public static int ImageBadgeView_ibv_badgeBackground = 0;
        public static int ImageBadgeView_ibv_badgeColor = 1;
        public static int ImageBadgeView_ibv_badgeLimitValue = 2;
        public static int ImageBadgeView_ibv_badgeOvalAfterFirst = 3;
        public static int ImageBadgeView_ibv_badgePadding = 4;
        public static int ImageBadgeView_ibv_badgePosition = 5;
        public static int ImageBadgeView_ibv_badgeTextColor = 6;
        public static int ImageBadgeView_ibv_badgeTextFont = 7;
        public static int ImageBadgeView_ibv_badgeTextSize = 8;
        public static int ImageBadgeView_ibv_badgeTextStyle = 9;
        public static int ImageBadgeView_ibv_badgeValue = 10;
        public static int ImageBadgeView_ibv_fixedBadgeRadius = 11;
        public static int ImageBadgeView_ibv_fixedRadius = 12;
        public static int ImageBadgeView_ibv_maxBadgeValue = 13;
        public static int ImageBadgeView_ibv_roundBadge = 14;
        public static int ImageBadgeView_ibv_showCounter = 15;
        public static int ImageBadgeView_ibv_visibleBadge = 16;
        public static int View_android_focusable = 1;
        public static int View_android_theme = 0;
        public static int View_bindEnable = 2;
        public static int View_bindVisibility = 3;
        public static int View_paddingEnd = 4;
        public static int View_paddingStart = 5;
        public static int View_theme = 6;
        public static int[] BaseEditText = new int[]{2130903045};
        public static int[] DexAutoCompleteEditText = new int[]{2130903040, 2130903046};
        public static int[] DexDatePicker = new int[]{2130903041, 2130903042, 2130903043, 2130903044, 2130903051};
        public static int[] DexEditText = new int[]{2130903049};
        public static int[] DexRecycleView = new int[]{2130903065};
        public static int[] DexRequiredTextView = new int[]{2130903048};
        public static int[] DexSpinnerView = new int[]{2130903050, 2130903052, 2130903055, 2130903056, 2130903057, 2130903058, 2130903059, 2130903060};
        public static int[] DexTimePicker = new int[]{2130903061, 2130903062, 2130903063, 2130903064};
        public static int[] DexViewPager = new int[]{2130903047};
        public static int[] ImageBadgeView = new int[]{2130903629, 2130903630, 2130903631, 2130903632, 2130903633, 2130903634, 2130903635, 2130903636, 2130903637, 2130903638, 2130903639, 2130903640, 2130903641, 2130903642, 2130903643, 2130903644, 2130903645};
        public static int[] View = new int[]{16842752, 16842970, 2130903180, 2130903181, 2130903970, 2130903973, 2130904238};

        private styleable() {
        }
    }
}
