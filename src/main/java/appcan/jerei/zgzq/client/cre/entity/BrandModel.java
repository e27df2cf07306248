/*
 * A brand with its id, name, an introduction image and its list of vehicle models.
 */
package appcan.jerei.zgzq.client.cre.entity;

import java.io.Serializable;
import java.util.List;

public class BrandModel implements Serializable {
    private int brandId;
    private String brandName;
    private String introduceImg;
    private List<BigModel> models;

    public int getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getIntroduceImg() {
        return introduceImg;
    }

    /**
     * Returns the list held here, not a copy, so a caller's changes to it show in this object.
     */
    public List<BigModel> getModels() {
        return models;
    }
}
