/*
 * Puts a BasicTableParcelable into a Bundle, writes the bundle to a Parcel and reads it back,
 * checking that type, title, data and the refresh flag all survive.
 */
package com.renmetix.androidcore.content.settings

import android.os.Bundle
import android.os.Parcel
import app.settings2.NavigationItemType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BasicTableParcelableTest {
    @Test
    fun theTableArgumentSurvivesTheNavigationBundle() {
        val bundle = Bundle()
        bundle.putParcelable("BASIC_TABLE_PARCELABLE", BasicTableParcelable(NavigationItemType.LANGUAGE, "Language", "{}", true))
        val parcel = Parcel.obtain()
        bundle.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        // readBundle is given this class's loader so BasicTableParcelable can be found when the
        // bundle unparcels its contents.
        val read = parcel.readBundle(javaClass.classLoader)!!.getParcelable<BasicTableParcelable>("BASIC_TABLE_PARCELABLE")!!
        assertEquals(NavigationItemType.LANGUAGE, read.type)
        assertEquals("Language", read.title)
        assertEquals("{}", read.data)
        assertEquals(true, read.initiateFullRefreshIfNeeded)
    }
}
