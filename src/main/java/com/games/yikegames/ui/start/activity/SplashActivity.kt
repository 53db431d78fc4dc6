package com.games.yikegames.ui.start.activity

import app.databinding.AbstractConstraintBinding
import com.games.yikegames.R

/**
 * 启动页 — the launcher: the app's logo while BaseAdActivity applies the ad config and shows the
 * app-open ad when one is due, then the home screen.
 */
class SplashActivity : BaseAdActivity<AbstractConstraintBinding>(R.layout.splash)
