// Stand-in for Anko's anko-sdk15-listeners (org.jetbrains.anko.sdk15.listeners), not served by any
// registry here.
package org.jetbrains.anko.sdk15.listeners

import android.view.View

fun View?.onClick(l: (v: View?) -> Unit) {
    this?.setOnClickListener(l)
}
