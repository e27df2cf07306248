package com.solriria.analytics.android.sdk;

/**
 * One resource slot entry (an ad or banner place) of a project, as reported by the resource
 * events: shown, failed to show, clicked.
 */
public class ResourceItem {
    private String projectId;
    private String resourceId;

    public ResourceItem(String projectId, String resourceId) {
        this.projectId = projectId;
        this.resourceId = resourceId;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getResourceId() {
        return resourceId;
    }
}
