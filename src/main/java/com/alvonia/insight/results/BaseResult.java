package com.alvonia.insight.results;

/**
 * Fields every stored result carries: the project (the SDK key) and the installation's GUID.
 */
public class BaseResult {
    public String ProjectId;
    public String GUID;

    public BaseResult(String projectId, String guid) {
        this.ProjectId = projectId;
        this.GUID = guid;
    }
}
