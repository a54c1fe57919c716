/*
 * Subclasses the Umeng share library's Weixin callback activity and adds no behavior of its own.
 */
package com.telredex.linker.wxapi

import com.umeng.socialize.weixin.view.WXCallbackActivity

class WXEntryActivity : WXCallbackActivity()
