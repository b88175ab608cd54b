package com.lorvaria.base

import android.app.Application
import android.content.Context

/**
 * Holds the app's context: the base context once attached, the application once init ran.
 */
class CommonApp private constructor() {
    private var baseContext: Context? = null
    private var application: Application? = null

    fun attach(context: Context?) {
        baseContext = context
    }

    fun init(application: Application) {
        this.application = application
    }

    fun getContext(): Context = application ?: baseContext!!

    companion object {
        private val instance = CommonApp()

        @JvmStatic
        fun getInstance(): CommonApp = instance
    }
}
