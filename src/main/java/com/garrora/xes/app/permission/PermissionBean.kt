/*
 * Holds one request's permissions and texts; the second constructor wraps a single permission in a
 * one-element array.
 */
package com.garrora.xes.app.permission

/** The permissions asked for together, their name, and the title and intro shown while asking. */
class PermissionBean(val permissions: Array<String>, val name: String, val title: String, val intro: String) {
    constructor(permission: String, name: String, title: String, intro: String) :
        this(arrayOf(permission), name, title, intro)
}
