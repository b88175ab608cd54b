/*
 * Declares an open Application subclass with no members, for others to extend.
 */
package com.lorvaria.cleaner.base

import android.app.Application

open class BaseApplication : Application()
