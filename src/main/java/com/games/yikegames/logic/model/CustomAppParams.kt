package com.games.yikegames.logic.model

import intent.AdConfig

/**
 * Holds app parameters as nullable fields with defaults. The trigger, app-ad and app-open flags
 * read AdConfig when each instance is built, storing 1 for true and 0 for false, so a later
 * AdConfig change never alters an existing instance. Ad unit ids default to empty strings;
 * ignore_url, both durations and both configs default to null.
 */
data class CustomAppParams(
    var admob_app_open: String? = "",
    var admob_banner_home: String? = "",
    var admob_banner_cate: String? = "",
    var admob_banner_detail_game: String? = "",
    var admob_interstitial_detail_game: String? = "",
    var admob_reward_detail_game: String? = "",
    var fb_app_open: String? = "",
    var fb_banner_home: String? = "",
    var fb_banner_cate: String? = "",
    var fb_banner_detail_game: String? = "",
    var fb_interstitial_detail_game: String? = "",
    var fb_reward_detail_game: String? = "",
    var cate_all_index: Int? = 0,
    var cate_rank_index: Int? = 1,
    var cate_default_style_ad_row: Int? = 3,
    var list_default_style_ad_row: Int? = 7,
    var cate_mini_style_ad_row: Int? = 0,
    var pause_finish_mini: Int? = 0,
    var cate_rank_ad_index: Int? = 5,
    var load_style: Int? = 0,
    var ignore_url: List<String?>? = null,
    var show_trigger_ad: Int? = if (AdConfig.isTriggerAdEnabled()) 1 else 0,
    var trigger_ad_duration: Long? = null,
    var show_app_ad: Int? = if (AdConfig.isAdEnabled()) 1 else 0,
    var first_app_open_ad: Int? = if (AdConfig.isFirstAppOpenAd()) 1 else 0,
    var show_app_open_ad: Int? = if (AdConfig.isOpenAdEnabled()) 1 else 0,
    var app_open_duration: Long? = null,
    var video_config: VideoCateBean? = null,
    var img_config: VideoCateBean? = null
)
