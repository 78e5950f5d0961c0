/*
 * Wraps a native union for JNA whose only member is a structure holding a 256-byte POI name
 * buffer. A JNA union overlaps its members at offset zero and takes the size of its largest
 * member, so the outer structure occupies those 256 bytes.
 */
package com.priratia.travel.Engine.Interface.Type;

import com.sun.jna.Structure;
import com.sun.jna.Union;

import java.util.Arrays;
import java.util.List;

public class PIF_PlaySoundExInfo_t extends Structure {

    public PIF_PlaySoundExUn stPlaySoundExUn;

    @Override
    protected List getFieldOrder() {
        return Arrays.asList("stPlaySoundExUn");
    }

    public static class PIF_PlaySoundExUn extends Union {

        public PIF_PlaySoundExAddress stPlaySoundExAddress;

        public static class PIF_PlaySoundExAddress extends Structure {

            public byte acPOIName[] = new byte[256];       /*POI名称*/

            @Override
            protected List getFieldOrder() {
                return Arrays.asList("acPOIName");
            }
        }
    }
}
