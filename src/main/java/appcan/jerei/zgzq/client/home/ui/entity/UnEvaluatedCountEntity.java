/*
 * Immutable wrapper around one long count set in the constructor; it has no setter and no
 * no-argument constructor.
 */
package appcan.jerei.zgzq.client.home.ui.entity;

import java.io.Serializable;

public class UnEvaluatedCountEntity implements Serializable {
    private long data;

    public UnEvaluatedCountEntity(long data) {
        this.data = data;
    }

    public long getData() {
        return data;
    }
}
