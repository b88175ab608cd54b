package com.lorvaria.cleaner.launch

import android.app.Activity

/**
 * The screen the start ad opens in.
 */
class CleanerADStartActivity : Activity()
