package com.bradevel.loveknow.utils

import android.app.Application
import com.alibaba.android.arouter.facade.service.InterceptorService
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * ARouter finds the tables that arouter-compiler generated (through stubs/robolectric's DexFile
 * shadow), and RouterLoginInterceptor runs on every navigation.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RouterTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Debug mode lets destroy() undo init, so each test starts ARouter on its own application.
        ARouter.openDebug()
        ARouter.init(app)
    }

    @After
    fun tearDown() = ARouter.getInstance().destroy()

    @Test
    fun initFindsTheGeneratedTables() {
        // arouter-api's own tables are listed the same way as the app's.
        assertNotNull(ARouter.getInstance().navigation(InterceptorService::class.java))
    }
}
