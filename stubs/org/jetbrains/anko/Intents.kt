// Stand-in for the Anko library: only the members this app calls.
@file:JvmName("IntentsKt")
package org.jetbrains.anko

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens url in a viewer. Returns false when no activity handles it.
 */
fun Context.browse(url: String, newTask: Boolean): Boolean {
    try {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        return true
    } catch (e: ActivityNotFoundException) {
        return false
    }
}

/**
 * Starts a mail composer addressed to email. Returns false when no activity handles it.
 */
fun Context.email(email: String, subject: String, text: String): Boolean {
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
    intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
    // The subject and text are added even when empty. Anko skips an empty subject or text.
    intent.putExtra(Intent.EXTRA_SUBJECT, subject)
    intent.putExtra(Intent.EXTRA_TEXT, text)
    try {
        startActivity(intent)
        return true
    } catch (e: ActivityNotFoundException) {
        return false
    }
}
