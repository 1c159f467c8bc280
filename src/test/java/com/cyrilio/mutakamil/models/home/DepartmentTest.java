package com.cyrilio.mutakamil.models.home;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.yariksoffice.lingver.Lingver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DepartmentTest {
    private static final String JSON = "{\"department_id\":1,\"department_name\":\"تنظيف\","
            + "\"department_name_en\":\"Cleaning\",\"description_ar\":\"وصف\",\"description_en\":\"About\"}";

    @Test
    public void nameAndDescriptionFollowTheAppLanguage() {
        Lingver.getInstance().setLocale(RuntimeEnvironment.getApplication(), "en");
        Department english = new Gson().fromJson(JSON, Department.class);
        assertEquals("Cleaning", english.getDepartmentName());
        assertEquals("About", english.getDescription());

        Lingver.getInstance().setLocale(RuntimeEnvironment.getApplication(), "ar");
        Department arabic = new Gson().fromJson(JSON, Department.class);
        assertEquals("تنظيف", arabic.getDepartmentName());
        assertEquals("وصف", arabic.getDescription());
    }
}
