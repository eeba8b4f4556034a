/*
 * Named int ids held as compile-time constants that callers inline, so changing a value means
 * recompiling its users. The 67 values cover 2131558400 to 2131558466 with each number used once,
 * though declaration order does not follow numeric order.
 */
package com.teltano.sugar;

public final class ViewIds {
	/**
	 * title through btn3 take eight consecutive values in declaration order, and each of the three
	 * button ids follows a separator id.
	 */
	public static final int title = 2131558423;
	public static final int message = 2131558424;
	public static final int separate1 = 2131558425;
	public static final int btn1 = 2131558426;
	public static final int separate2 = 2131558427;
	public static final int btn2 = 2131558428;
	public static final int separate3 = 2131558429;
	public static final int btn3 = 2131558430;
	/**
	 * Declaration order differs from value order here: normal holds 2131558404 and hybrid holds
	 * 2131558403, so look ids up by name and never by position.
	 */
	public static final int adjust_height = 2131558400;
	public static final int adjust_width = 2131558401;
	public static final int none = 2131558402;
	public static final int normal = 2131558404;
	public static final int hybrid = 2131558403;
	public static final int satellite = 2131558405;
	public static final int terrain = 2131558406;
	public static final int holo_dark = 2131558407;
	public static final int holo_light = 2131558408;
	/**
	 * production, sandbox and strict_sandbox end the run that starts at adjust_height, which
	 * covers 2131558400 to 2131558411.
	 */
	public static final int production = 2131558409;
	public static final int sandbox = 2131558410;
	public static final int strict_sandbox = 2131558411;
	/**
	 * book_now through monochrome hold 2131558416 to 2131558422. They are declared before
	 * buyButton through wrap_content, which hold the lower values 2131558412 to 2131558415.
	 */
	public static final int book_now = 2131558416;
	public static final int buy_now = 2131558417;
	public static final int buy_with_google = 2131558418;
	public static final int donate_with_google = 2131558419;
	public static final int classic = 2131558420;
	public static final int grayscale = 2131558421;
	public static final int monochrome = 2131558422;
	public static final int buyButton = 2131558412;
	public static final int selectionDetails = 2131558413;
	public static final int match_parent = 2131558414;
	public static final int wrap_content = 2131558415;
	/**
	 * The umeng_fb and fb entries take 36 consecutive values, 2131558431 to 2131558466, in
	 * declaration order.
	 */
	public static final int umeng_fb_container = 2131558431;
	public static final int umeng_fb_help_tabs = 2131558432;
	public static final int umeng_fb_help_pager = 2131558433;
	public static final int umeng_fb_audio_dialog_layout = 2131558434;
	public static final int umeng_fb_audio_dialog_count_down_tv = 2131558435;
	public static final int umeng_fb_audio_dialog_count_tv = 2131558436;
	public static final int umeng_fb_audio_dialog_count_down_tag_tv = 2131558437;
	public static final int umeng_fb_contact_title = 2131558438;
	public static final int umeng_fb_action_collapse = 2131558439;
	public static final int umeng_fb_spinnerTarget = 2131558440;
	public static final int umeng_fb_send_layout = 2131558441;
	public static final int umeng_fb_swipe_container = 2131558442;
	public static final int umeng_fb_reply_list = 2131558443;
	public static final int umeng_fb_question = 2131558444;
	public static final int umeng_fb_image_detail_imageview = 2131558445;
	public static final int umeng_fb_input_layout = 2131558446;
	public static final int umeng_fb_reply_item_view_tag = 2131558447;
	public static final int umeng_fb_reply_item_view_line = 2131558448;
	public static final int umeng_fb_contact_spinner = 2131558449;
	public static final int umeng_fb_send_btn = 2131558450;
	public static final int umeng_fb_send_content = 2131558451;
	public static final int umeng_fb_record_tag_btn = 2131558452;
	public static final int umeng_fb_plus_btn = 2131558453;
	/**
	 * These two lack the umeng_ prefix but sit inside that run, and they are distinct from
	 * umeng_fb_reply_item_view_tag and umeng_fb_reply_item_view_line above.
	 */
	public static final int fb_reply_item_view_tag = 2131558454;
	public static final int fb_reply_item_view_line = 2131558455;
	public static final int umeng_fb_keyboard_tag_btn = 2131558456;
	public static final int umeng_fb_record_btn = 2131558457;
	public static final int umeng_fb_reply_content_layout = 2131558458;
	public static final int umeng_fb_reply_audio_layout = 2131558459;
	public static final int umeng_fb_reply_audio_play_anim = 2131558460;
	public static final int umeng_fb_reply_audio_duration = 2131558461;
	public static final int umeng_fb_reply_date = 2131558462;
	public static final int umeng_fb_resend = 2131558463;
	public static final int umeng_fb_reply_content = 2131558464;
	public static final int umeng_fb_reply_image = 2131558465;
	/**
	 * Because every value is distinct, any group of these can serve as case labels in one switch
	 * without a duplicate-label error.
	 */
	public static final int umeng_fb_welcome_info = 2131558466;
}
