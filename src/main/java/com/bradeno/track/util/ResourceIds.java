/*
 * Two-way lookup between resource id names and integer ids.
 */
package com.bradeno.track.util;

public interface ResourceIds
    {
        boolean knownIdName(String paramString);

        int idFromName(String paramString);
 
        String nameForId(int id);
    }
