/*
 * Serializable wrapper around the app-user count read from the "count" JSON key, with equality and
 * hashing based on that count alone.
 */
package com.ixretec.ixretec.api.model;

import java.io.Serializable;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class AppUsers implements Serializable {
    @SerializedName("count")
    private int count = 0;

    /**
     * Get count
     *
     * @return count
     **/
    public int getCount() {
        return count;
    }

    /**
     * Sets the <code>count</code> property value.
     *
     * @param count
     */
    public void setCount(final int count) {
        this.count = count;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o)
            return true;
        if (!(o instanceof AppUsers))
            return false;
        final AppUsers appUsers = (AppUsers) o;
        //noinspection RedundantIfStatement
        if (this.count != appUsers.count)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Hashes only count, matching equals, so two instances with count 3 share a hash.
        return Objects.hash(count);
    }
}
