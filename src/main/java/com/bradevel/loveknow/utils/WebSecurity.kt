/*
 * Sorts URLs for the in-app browser by parsing them with Uri and comparing lowercased schemes and
 * hosts with fixed values. isTrustedPage decides who gets the token and the bridge.
 * isAllowedExternalScheme decides what may be handed to another app. isLoadableUrl decides whether
 * the WebView loads a URL at all.
 */
package com.bradevel.loveknow.utils

import android.net.Uri

/**
 * URL rules of WebActivity: which pages are the app's own (they get the login token and the JS
 * bridge), which non-web schemes may be handed to another app, and which URLs may be loaded at all.
 */
object WebSecurity {

    /** The app's own web domain; its subdomains (www., h5., ...) count too. */
    private const val TRUSTED_DOMAIN = "app.example"

    /** Non-web schemes that may open in another app (WeChat, Alipay, dialer, mail, app store). */
    private val EXTERNAL_SCHEMES = setOf("weixin", "alipays", "alipay", "tel", "mailto", "market")

    /**
     * True for an http(s) URL whose host is the app's own domain or one of its subdomains.
     */
    fun isTrustedPage(url: String?): Boolean {
        if (url.isNullOrEmpty()) return false
        val uri = Uri.parse(url)
        val scheme = uri.scheme?.lowercase() ?: return false
        if (scheme != "https" && scheme != "http") return false
        val host = uri.host?.lowercase() ?: return false
        // The leading dot in the suffix check matters. For a domain d, "x.d" matches but "xd" does
        // not, so a host that merely ends with the same letters is refused.
        return host == TRUSTED_DOMAIN || host.endsWith(".$TRUSTED_DOMAIN")
    }

    fun isAllowedExternalScheme(url: String): Boolean {
        val scheme = Uri.parse(url).scheme?.lowercase() ?: return false
        return scheme in EXTERNAL_SCHEMES
    }

    /**
     * Only http(s) URLs with a host are loaded in the WebView.
     */
    fun isLoadableUrl(url: String): Boolean {
        val uri = Uri.parse(url)
        val scheme = uri.scheme?.lowercase()
        return (scheme == "https" || scheme == "http") && !uri.host.isNullOrEmpty()
    }
}
