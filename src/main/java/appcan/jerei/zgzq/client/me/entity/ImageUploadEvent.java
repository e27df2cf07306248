/*
 * Pairs a list of image paths with a count; both are stored as given.
 */
package appcan.jerei.zgzq.client.me.entity;

import java.util.List;

public class ImageUploadEvent {
    private List<String> paths;
    private int count;

    public ImageUploadEvent(List<String> paths, int count) {
        // The list reference is kept as passed, and count is not checked against paths.size().
        this.paths = paths;
        this.count = count;
    }

    public List<String> getPaths() {
        return paths;
    }

    public int getCount() {
        return count;
    }
}
