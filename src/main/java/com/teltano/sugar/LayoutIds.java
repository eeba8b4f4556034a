/*
 * Named int constants, inlined into each caller at compile time.
 */
package com.teltano.sugar;

public final class LayoutIds {
	/**
	 * The sixteen values run from 2130903040 to 2130903055 in declaration order, each one higher
	 * than the one before, with no repeats.
	 */
	public static final int dialog_update = 2130903040;	// dialog_update
	public static final int umeng_fb_activity_conversation = 2130903041;	// umeng_fb_activity_conversation
	public static final int umeng_fb_activity_help = 2130903042;	// umeng_fb_activity_help
	public static final int umeng_fb_audio_dialog = 2130903043;	// umeng_fb_audio_dialog
	public static final int umeng_fb_contact = 2130903044;	// umeng_fb_contact
	public static final int umeng_fb_contact_spinner = 2130903045;	// umeng_fb_contact_spinner
	public static final int umeng_fb_fragment = 2130903046;	// umeng_fb_fragment
	public static final int umeng_fb_fragment_question = 2130903047;	// umeng_fb_fragment_question
	public static final int umeng_fb_image_dialog = 2130903048;	// umeng_fb_image_dialog
	public static final int umeng_fb_input_contact = 2130903049;	// umeng_fb_input_contact
	public static final int umeng_fb_input_conversation = 2130903050;	// umeng_fb_input_conversation
	public static final int umeng_fb_input_conversation_audio = 2130903051;	// umeng_fb_input_conversation_audio
	public static final int umeng_fb_reply_item_audio = 2130903052;	// umeng_fb_reply_item_audio
	public static final int umeng_fb_reply_item_image = 2130903053;	// umeng_fb_reply_item_image
	public static final int umeng_fb_reply_item_text = 2130903054;	// umeng_fb_reply_item_text
	/**
	 * Each trailing comment only repeats its field name. Callers compile against the value, not
	 * the comment.
	 */
	public static final int umeng_fb_welcome_item = 2130903055;	// umeng_fb_welcome_item
}
