/*
 * Holds one vehicle model's details as plain fields: names for brand, series, category, level,
 * drive, fuel and emission, plus text, a cover path, a video path, several image groups and three
 * integer values. Its accessors mostly use snake_case names over camelCase fields, and the detail
 * presenter reads them to build its analytics map. It is Serializable, so every value held,
 * including the MachineImg entries in its lists, must be serializable too, or Java serialization
 * fails at runtime.
 */
package appcan.jerei.zgzq.client.cre.entity;

import java.io.Serializable;
import java.util.List;

public class CreMachine implements Serializable{

    private int id;
    private String name;
    private String brandName;
    /**
     * Capitalized, unlike the other fields, and accessed through getField_name and setField_name.
     */
    private String Field_name;
    private String catName;
    private String driverTypeName;
    private String strainName;
    private String fuelName;
    private String imgPath;
    private String levelName;
    private String description;
    private String highlightsNames;
    /**
     * Read and written through getEmossion_name and setEmossion_name, whose spelling differs from
     * the field's.
     */
    private String emissionName;
    /*
    * 视频播放地址
    * */
    private  String video_path;
    /*
    * 车款概况
    * */
    private  String  intro;
    /*
    * 车辆封面
    * */
    private List<MachineImg> masterImg ;
    /*
    * 看装车
    * */
    private List<MachineImg> lookImg;
    /*
    * 看内饰
    * */
    private List<MachineImg> interiorImg ;
    /*
    * 看底盘
    * */
    private List<MachineImg> chassisImg;
    /*
    * 视频
    * */
    private List<MachineImg> videos;
    /**
     * These three ints default to 0 when nothing sets them.
     */
    private int imgNum;
    private int isHot;
    private int isCollect;

    public String getDriverTypeName() {
        return driverTypeName;
    }

    public void setDriverTypeName(String driverTypeName) {
        this.driverTypeName = driverTypeName;
    }
    /**
     * Accessor names do not match the field names: this pair reads and writes emissionName.
     * Renaming either side changes any code or mapping that relies on these method names.
     */
    public String getEmossion_name() {
        return emissionName;
    }

    public void setEmossion_name(String emossion_name) {
        this.emissionName = emossion_name;
    }
    public String getFuel_name() {
        return fuelName;
    }

    public void setFuel_name(String fuel_name) {
        this.fuelName = fuel_name;
    }

    /**
     * Exposes isHot as is_hot. No other code in this class reads the value.
     */
    public int getIs_hot() {
        return isHot;
    }

    public void setIs_hot(int is_hot) {
        this.isHot = is_hot;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHighlights_names() {
        return highlightsNames;
    }

    public void setHighlights_names(String highlights_names) {
        this.highlightsNames = highlights_names;
    }

    public String getBrand_name() {
        return brandName;
    }

    public void setBrand_name(String brand_name) {
        this.brandName = brand_name;
    }

    public String getCat_name() {
        return catName;
    }

    public void setCat_name(String cat_name) {
        this.catName = cat_name;
    }

    public String getField_name() {
        return Field_name;
    }

    public void setField_name(String field_name) {
        this.Field_name = field_name;
    }

    public String getImg_path() {
        return imgPath;
    }

    public void setImg_path(String img_path) {
        this.imgPath = img_path;
    }

    public String getStrain_name() {
        return strainName;
    }

    public void setStrain_name(String strain_name) {
        this.strainName = strain_name;
    }

    public String getVideo_path() {
        return video_path;
    }

    public void setVideo_path(String video_path) {
        this.video_path = video_path;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * No list field is initialized in this class, so each list getter returns null until its
     * setter is called.
     */
    public List<MachineImg> getMaster_img() {
        return masterImg;
    }

    public void setMaster_img(List<MachineImg> master_img) {
        this.masterImg = master_img;
    }

    public List<MachineImg> getLook_img() {
        return lookImg;
    }

    public void setLook_img(List<MachineImg> look_img) {
        this.lookImg = look_img;
    }

    public List<MachineImg> getInterior_img() {
        return interiorImg;
    }

    public void setInterior_img(List<MachineImg> interior_img) {
        this.interiorImg = interior_img;
    }

    public List<MachineImg> getChassis_img() {
        return chassisImg;
    }

    public void setChassis_img(List<MachineImg> chassis_img) {
        this.chassisImg = chassis_img;
    }

    /**
     * Kept apart from the single video_path string; setting one leaves the other as it was.
     */
    public List<MachineImg> getVideos() {
        return videos;
    }

    public void setVideos(List<MachineImg> videos) {
        this.videos = videos;
    }

    /**
     * Exposes imgNum through snake_case accessors. Nothing here derives it from the size of any
     * image list.
     */
    public int getImg_num() {
        return imgNum;
    }

    public void setImg_num(int img_num) {
        this.imgNum = img_num;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

}
