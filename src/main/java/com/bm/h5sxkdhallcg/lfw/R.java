package com.bm.h5sxkdhallcg.lfw;

public final class R {
	public static final class xml {
		public static final int filepaths = 2131165184;
	}
	public static final class style {
		public static final int Animation = 2131034112;
		public static final int JzSDKUnion = 2131034115;
		public static final int JzSDKUnionDialog = 2131034117;
		public static final int JzSDKUnion_Divider = 2131034118;
		public static final int JzSDKUnion_Divider_Horizontal = 2131034119;
		public static final int JzSDKUnion_Divider_Vertical = 2131034120;
		public static final int JzSDKUnion_Permission = 2131034121;
		public static final int JzSDKUnion_TranslucentStatus = 2131034116;
		public static final int SplashTheme = 2131034113;
		public static final int qk_game_style_loading = 2131034114;
	}
	public static final class string {
		public static final int app_name = 2130968576;
		public static final int jz_dialog_cancel = 2130968578;
		public static final int jz_dialog_ensure = 2130968577;
		public static final int jz_dialog_title = 2130968579;
		public static final int jz_goto_login = 2130968585;
		public static final int jz_goto_register = 2130968584;
		public static final int jz_input_password = 2130968583;
		public static final int jz_input_username = 2130968582;
		public static final int jz_password = 2130968581;
		public static final int jz_pay_alipay = 2130968589;
		public static final int jz_pay_select = 2130968587;
		public static final int jz_pay_wechat = 2130968588;
		public static final int jz_use_test_account = 2130968586;
		public static final int jz_username = 2130968580;
	}
	public static final class raw {
		public static final int jz_channel = 2131230721;
		public static final int jz_union_version = 2131230720;
	}
	public static final class layout {
		public static final int activity_main = 2130903040;
		public static final int jz_activity_debug_pay = 2130903042;
		public static final int jz_common_dialog = 2130903043;
		public static final int jz_common_dialog_text = 2130903044;
		public static final int jz_common_title_bar = 2130903045;
		public static final int jz_dialog_debug_login = 2130903046;
		public static final int jz_dialog_debug_register = 2130903047;
		public static final int jz_dialog_pay_select = 2130903048;
		public static final int jz_fragment_container_base = 2130903049;
		public static final int jz_fragment_web = 2130903050;
		public static final int qk_game_view_loading = 2130903041;
	}
	public static final class id {
		public static final int iv_last_splash = 2130837504;
		public static final int iv_url_back = 2130837505;
		public static final int jz_btn_pay = 2130837514;
		public static final int jz_common_dialog_bottom_bar = 2130837518;
		public static final int jz_common_dialog_btn_cancel = 2130837519;
		public static final int jz_common_dialog_btn_divider = 2130837520;
		public static final int jz_common_dialog_btn_ok = 2130837521;
		public static final int jz_common_dialog_content = 2130837517;
		public static final int jz_common_dialog_title_bar = 2130837515;
		public static final int jz_common_dialog_title_text = 2130837516;
		public static final int jz_common_title_bar = 2130837523;
		public static final int jz_et_password = 2130837527;
		public static final int jz_et_username = 2130837526;
		public static final int jz_fragment_container = 2130837533;
		public static final int jz_layer_back_image = 2130837524;
		public static final int jz_layer_title_text = 2130837525;
		public static final int jz_progress = 2130837535;
		public static final int jz_tv_alipay = 2130837532;
		public static final int jz_tv_dialog_message = 2130837522;
		public static final int jz_tv_goto_login = 2130837530;
		public static final int jz_tv_goto_register = 2130837529;
		public static final int jz_tv_pay_intro = 2130837513;
		public static final int jz_tv_pay_money = 2130837512;
		public static final int jz_tv_use_test_account = 2130837528;
		public static final int jz_tv_wechat = 2130837531;
		public static final int jz_v_status_bar = 2130837511;
		public static final int jz_webView = 2130837534;
		public static final int myProgressBar = 2130837506;
		public static final int qk_img_loading = 2130837507;
		public static final int rl_webview = 2130837508;
		public static final int wb_main_game = 2130837509;
		public static final int wv_url = 2130837510;
	}
	public static final class drawable {
		public static final int icon = 2130771968;
		public static final int jz_dialog_bg = 2130771981;
		public static final int jz_dialog_title_default_bg = 2130771982;
		public static final int jz_et_input = 2130771983;
		public static final int jz_ic_alipay_logo = 2130771984;
		public static final int jz_ic_back = 2130771985;
		public static final int jz_ic_wechat_logo = 2130771986;
		public static final int jz_layer_progress = 2130771987;
		public static final int jz_selector_dialog_button = 2130771988;
		public static final int permission_icon_phone = 2130771989;
		public static final int permission_icon_read = 2130771990;
		public static final int qk_game_load01 = 2130771969;
		public static final int qk_game_load02 = 2130771970;
		public static final int qk_game_load03 = 2130771971;
		public static final int qk_game_load04 = 2130771972;
		public static final int qk_game_load05 = 2130771973;
		public static final int qk_game_load06 = 2130771974;
		public static final int qk_game_load07 = 2130771975;
		public static final int qk_game_load08 = 2130771976;
		public static final int qk_game_loadbg = 2130771977;
		public static final int qk_game_loading = 2130771978;
		public static final int qk_url_back = 2130771979;
		public static final int splash_img_0 = 2130771980;
	}
	public static final class dimen {
		public static final int jz_common_item_height = 2131361797;
		public static final int jz_common_large = 2131361793;
		public static final int jz_common_larger = 2131361792;
		public static final int jz_common_little = 2131361796;
		public static final int jz_common_medium = 2131361794;
		public static final int jz_common_small = 2131361795;
	}
	public static final class color {
		public static final int jz_color_00C0FF = 2131296261;
		public static final int jz_color_333333 = 2131296259;
		public static final int jz_color_666666 = 2131296264;
		public static final int jz_color_DDDDDD = 2131296265;
		public static final int jz_color_FDBD00 = 2131296262;
		public static final int jz_color_FF8500 = 2131296260;
		public static final int jz_color_FF8B01 = 2131296263;
		public static final int jz_color_transparent = 2131296266;
		public static final int jz_color_white = 2131296257;
		public static final int jz_common_black = 2131296258;
		public static final int jz_title_color = 2131296256;
	}
	public static final class attr {
	}
}
