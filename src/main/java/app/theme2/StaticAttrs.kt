/*
 * Holds a fixed set of theme attribute resource ids and answers whether a given id belongs to it.
 * The set is built once, on first lookup, and never changes after that.
 */
package app.theme2

import io.lanrerex.android.R

/**
 * Each instance builds its own set. ViewTreeTinter creates one in its constructor but pays for the
 * set only when it is first read.
 */
class StaticAttrs {
    /**
     * LazyThreadSafetyMode.NONE builds the set without locking, so the first read must not race
     * with another thread. Later reads only look up in the finished set.
     */
    val staticAttrs: HashSet<Int> by lazy(LazyThreadSafetyMode.NONE) {
        // An id listed twice would collapse into one entry, and the order of the list has no
        // effect on lookups.
        hashSetOf(
            R.attr.static_brand,
            R.attr.static_main_gradient_start,
            R.attr.static_main_gradient_center,
            R.attr.static_main_gradient_end,
            R.attr.static_banner_bkg,
            R.attr.static_gradient_2ry,
            R.attr.static_black,
            R.attr.static_white,
            R.attr.static_white_t_10,
            R.attr.static_white_t_25,
            R.attr.static_white_t_60,
            R.attr.static_green,
            R.attr.static_tooltip_shadow,
            R.attr.static_transparent,
            R.attr.text_icons_main,
            R.attr.text_icons_main_inverted,
            R.attr.text_icons_gray_300,
            R.attr.text_icons_gray_400,
            R.attr.text_icons_gray_500,
            R.attr.text_icons_error,
            R.attr.text_icons_warning,
            R.attr.text_icons_approve,
            R.attr.bg_main,
            R.attr.bg_main_inverted,
            R.attr.bg_2ry,
            R.attr.bg_3ry,
            R.attr.bg_error,
            R.attr.bg_error_2ry,
            R.attr.bg_warning,
            R.attr.bg_warning_2ry,
            R.attr.bg_info_2ry,
            R.attr.bg_success_2ry,
            R.attr.bg_input_main,
            R.attr.bg_input_2ry,
            R.attr.bg_input_tab_selected,
            R.attr.button_disabled,
            R.attr.control_disabled,
            R.attr.state_ripple,
            R.attr.state_ripple_inverted,
            R.attr.border_main,
            R.attr.border_2ry,
            R.attr.border_dash,
            R.attr.special_skeleton,
            R.attr.special_logo_main,
            R.attr.special_rainbow_violet,
            R.attr.swap_mode_fusion_stroke,
            R.attr.swap_mode_classic_stroke,
            R.attr.swap_mode_classic_bg,
            R.attr.peltedor_icon_seen,
            R.attr.ph_approve_info,
            R.attr.ph_backup_settings,
            R.attr.ph_blind_signing,
            R.attr.ph_custom_empty,
            R.attr.ph_connection_error,
            R.attr.ph_empty_wallets,
            R.attr.ph_fusion_info,
            R.attr.ph_history_empty,
            R.attr.ph_history_error,
            R.attr.ph_nft_empty,
            R.attr.ph_no_assets,
            R.attr.ph_no_data,
            R.attr.ph_portfolio_chart,
            R.attr.ph_portfolio_summary,
            R.attr.ph_rabbit_hole_info,
            R.attr.ph_scam,
            R.attr.ph_scan_device,
            R.attr.ph_search_empty,
            R.attr.ph_unsafe,
            R.attr.ph_warning_sign_circle,
            R.attr.ph_warning_sign_circle_fill,
            R.attr.ph_info_sign_circle_fill,
            R.attr.ph_token_warning_sign_circle_fill,
            R.attr.ph_token_warning_sign_triangle_fill,
            R.attr.ph_baanx_card_header,
            R.attr.ph_fusion_header,
            R.attr.ph_open_eye,
            R.attr.ph_web3_error,
            R.attr.badge_collectible,
            R.attr.badge_ens,
            R.attr.badge_pool,
            R.attr.badge_readonly,
            R.attr.badge_savings
        )
    }

    /**
     * Does a hash lookup on the attribute id. It returns true only for the ids listed above, for
     * example R.attr.bg_main, and false for anything else, including 0.
     */
    fun isStaticAttr(attr: Int): Boolean = staticAttrs.contains(attr)
}
