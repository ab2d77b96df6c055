package com.velrobex.meeting

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The linked resource table answers the committed R.java's ids with R.java's names. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // the table alone, without the app's start-up
class ResourceTableTest {

    @Test
    fun everyIdOfRJavaNamesItsResource() {
        val res = RuntimeEnvironment.getApplication().resources
        val wrong = mutableListOf<String>()
        var checked = 0
        for (type in R::class.java.declaredClasses) {
            if (type.simpleName == "styleable") continue
            for (field in type.declaredFields) {
                if (field.type != Int::class.javaPrimitiveType) continue
                val id = field.getInt(null)
                val name = res.getResourceName(id)
                // R.java spells a dot of a resource name (styles) as an underscore
                val entry = name.substringAfter(':').replace('.', '_')
                if (!name.startsWith("com.velrobex.meeting:") || entry != "${type.simpleName}/${field.name}") wrong += name
                checked++
            }
        }
        assertEquals(emptyList<String>(), wrong)
        assertEquals(1828, checked)
    }
}
