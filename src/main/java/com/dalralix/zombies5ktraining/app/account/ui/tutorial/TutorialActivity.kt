/*
 * Shows the tutorial layout with an empty title and, once super.onCreate has run, calls the
 * application navigator's goToTutorialFromMenu.
 */
package com.dalralix.zombies5ktraining.app.account.ui.tutorial

import android.os.Bundle
import com.dalralix.zombies5ktraining.MainApplication
import com.dalralix.zombies5ktraining.R
import com.dalralix.zombies5ktraining.app.NavigatorActivity

class TutorialActivity : NavigatorActivity()
{

    override fun getLayout() = R.layout.activity_tutorial

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        title = ""
        (application as MainApplication)
            .dependencyProvider.navigator.goToTutorialFromMenu()
    }

}
