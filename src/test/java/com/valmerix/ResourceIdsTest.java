/*
 * Uses reflection to check that the id holder classes agree with the app's resources. Every public
 * field of DrawableIds must be a loadable drawable whose entry name is the field's name. Every
 * static int field of the other holders must equal the R field of the same name.
 */
package com.valmerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.res.Resources;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import com.payu.commonui.DrawableIds;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    @Test
    public void drawableIdsNumbersNameLoadableDrawables() throws Exception {
        // An AppCompatActivity supplies both the resources and a context for loading the
        // drawables.
        Context context = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Resources res = context.getResources();
        for (Field f : DrawableIds.class.getFields()) {
            int id = f.getInt(null);
            assertEquals(f.getName(), res.getResourceEntryName(id));
            assertEquals("drawable", res.getResourceTypeName(id));
            // The field name is the failure message, so a failing drawable is named in the report.
            assertNotNull(f.getName(), AppCompatResources.getDrawable(context, id));
        }
    }

    @Test
    public void holdersGiveRsIdOfTheSameName() throws Exception {
        Resources res = Robolectric.buildActivity(AppCompatActivity.class).setup().get().getResources();
        // Each pair is a holder class and the R class it must agree with.
        Class<?>[][] pairs = {{ActionIds.class, R.id.class}, {LayoutIds.class, R.layout.class},
                {ColorResources.class, R.color.class}, {DrawableResources.class, R.drawable.class},
                {StringResources.class, R.string.class}, {RawResources.class, R.raw.class},
                {Theme.class, R.style.class}};
        for (Class<?>[] pair : pairs) {
            for (Field f : pair[0].getFields()) {
                // Only static int fields are compared, and any other field is skipped.
                if (f.getType() != int.class || !Modifier.isStatic(f.getModifiers())) continue;
                int id = f.getInt(null);
                // getField throws if R has no field of that name, which fails the test; the value
                // and entry-name checks together catch both a stale number and a field with the
                // wrong name.
                assertEquals(f.getName(), pair[1].getField(f.getName()).getInt(null), id);
                assertEquals(f.getName(), res.getResourceEntryName(id));
            }
        }
    }
}
