package com.ixretec.ixretec.activity

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the app's own activities.
 */
abstract class IxretecBaseActivity : AppCompatActivity()
