/*
 * Checks that the Glide module declared in the manifest asks for ARGB_8888 decoding.
 */
package com.mivorio.dev724027.app790496;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.module.GlideModule;
import com.bumptech.glide.module.ManifestParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GlideConfigurationTest {

    @Test
    public void manifestModulePrefersArgb8888() {
        Context context = RuntimeEnvironment.getApplication();
        // A one-element array lets the anonymous builder record the format from inside its
        // override.
        DecodeFormat[] chosen = new DecodeFormat[1];
        GlideBuilder builder = new GlideBuilder(context) {
            @Override
            public GlideBuilder setDecodeFormat(DecodeFormat format) {
                chosen[0] = format;
                return this;
            }
        };
        // Glide finds its modules the same way, from the manifest's meta-data.
        List<GlideModule> modules = new ManifestParser(context).parse();
        // Exactly one module is expected, so an extra or missing manifest entry fails here.
        assertEquals(1, modules.size());
        // applyOptions is called directly; the overridden setDecodeFormat captures what the module
        // asks for instead of configuring Glide.
        modules.get(0).applyOptions(context, builder);
        assertEquals(DecodeFormat.PREFER_ARGB_8888, chosen[0]);
    }
}
