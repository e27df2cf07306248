/*
 * A serializable holder for two video lists, one named for history, plus a list of ImgEntity
 * images, each exposed by a getter and setter.
 */
package appcan.jerei.zgzq.client.home.ui.entity;

import appcan.jerei.zgzq.client.login.model.ImgEntity;

import java.io.Serializable;
import java.util.List;

public class VideoModel implements Serializable {

	private List<VideoItem> hisvideoList;
	private List<VideoItem> videoList;
	/**
	 * This field has no access modifier, unlike the two private lists, so code in the same package
	 * can read it directly.
	 */
	List<ImgEntity> imglist;
	public List<VideoItem> getVideoList() {
		return videoList;
	}
	public void setVideoList(List<VideoItem> videoList) {
		this.videoList = videoList;
	}
	public List<VideoItem> getHisvideoList() {
		return hisvideoList;
	}
	public void setHisvideoList(List<VideoItem> hisvideoList) {
		this.hisvideoList = hisvideoList;
	}
	public List<ImgEntity> getImglist() {
		return imglist;
	}
	public void setImglist(List<ImgEntity> imglist) {
		this.imglist = imglist;
	}
	
}
