/*
 * Gates startup on privacy consent by showing the splash layout under a transparent status bar. If
 * the stored agreement flag is unset, it opens the agreement dialog, whose agree action saves the
 * flag and then launches SplashActivity. If the flag is already set, it launches SplashActivity at
 * once. Either path finishes this activity with transition animations turned off.
 */
package com.bradevel.loveknow.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.bradevel.loveknow.R
import com.bradevel.loveknow.ui.dialog.PrivacyAgreementDialogNew
import com.bradevel.loveknow.utils.MMKVUtil

class PrivacyActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this, false).run {
            transparentStatusBar()
            init()
        }
        setContentView(R.layout.activity_splash)
        overridePendingTransition(0, 0)
        if (!MMKVUtil.privacyPolicyAgree()) {
            PrivacyAgreementDialogNew(this).setOnAgreeAction {
                MMKVUtil.setPrivacyPolicyAgree(true)
                overridePendingTransition(0, 0)
                startActivity(
                    Intent(
                        this,
                        SplashActivity::class.java
                    )
                )
                finish()
            }.show()
        } else {
            overridePendingTransition(0, 0)
            startActivity(Intent(this, SplashActivity::class.java))
            finish()
        }
    }
}
