/*
 * Checks generated build constants by reflection. BuildConfig's id must equal its package name and
 * DEBUG must be false exactly for the release build type. Every R nested-class id must be unique
 * with top byte 0x7f, and a second byte shared within its class but different across classes.
 */
package com.fenlarex.dassaultsys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class ConstantsTest {
  @Test
  public void buildConfigNamesThisPackageAndAReleaseBuild() {
    assertEquals(BuildConfig.class.getPackage().getName(), BuildConfig.APPLICATION_ID);
    assertEquals("release".equals(BuildConfig.BUILD_TYPE), !BuildConfig.DEBUG);
  }

  @Test
  public void resourceIdsAreAppIdsWithOneTypeByteEachAndNoRepeats() throws Exception {
    Set<Integer> ids = new HashSet<>();
    Set<Integer> types = new HashSet<>();
    for (Class<?> kind : R.class.getDeclaredClasses()) {
      Integer type = null;
      for (Field field : kind.getDeclaredFields()) {
        int id = field.getInt(null);
        assertEquals(field.getName(), 0x7f, id >>> 24);
        if (type == null) {
          // The type byte comes from the first field, so 0x7f0a0003 gives 0x0a.
          type = (id >>> 16) & 0xff;
          assertTrue(kind.getSimpleName(), types.add(type));
        }
        assertEquals(field.getName(), (int) type, (id >>> 16) & 0xff);
        assertTrue(field.getName(), ids.add(id));
      }
    }
    // A nested class with no fields adds no type byte, so this fails.
    assertEquals(R.class.getDeclaredClasses().length, types.size());
    assertTrue(!ids.isEmpty());
  }
}
