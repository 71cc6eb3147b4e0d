/*
 * Describes one content entry (map, addon, texture, skin or news item) with its download links,
 * texts, type, and premium and lock flags. It can be filled field by field, built from a SqlMap
 * row plus a download file type, or made by short constructors from fixed values. It implements
 * Serializable, so instances can be written with Java serialization, and compareTo orders entries
 * only by their premium flag. MapType pairs each kind with its type string and a section title
 * resource.
 */
package launcher.mcpe.manager.datamodel;

import java.io.Serializable;

import launcher.mcpe.manager.R;
import launcher.mcpe.manager.database.entities.SqlMap;
import launcher.mcpe.manager.helpers.Enums;
import launcher.mcpe.manager.helpers.StringHelper;

public class MapModel implements Serializable, Comparable<MapModel> {

	private String name;
	/**
	 * Defaults: not premium, but locked until a setter or the SqlMap constructor changes it.
	 */
	private boolean premium = false;
	private boolean locked = true;
	private String img;
	private String mapUrl;
	private String mapUrlBackup;
	private String mapData;
	private String category;
	private String description;
	private String descriptionRu;
	/**
	 * Null unless it is set directly or read from a SqlMap row.
	 */
	private MapType type;
	private Enums.DownloadFileType downloadFileType;

	/**
	 * Map is cached or not.
	 */
	boolean cached;

	public MapModel() {
	}

	/**
	 * Uses a fixed download URL and leaves descriptionRu, mapData, type and the download file type
	 * null.
	 */
	public MapModel(String name, String img, String category, String description) {
		this.name = name;
		this.img = img;
		this.mapUrl = "https://www.dropbox.com/s/Galeon.zip?dl=1";
		this.category = category;
		this.description = description;
	}

	/**
	 * The description serves both languages; no argument carries mapData, so it stays null.
	 */
	public MapModel(String name, String img, String mapUrl, String category, String description) {
		this.name = name;
		this.img = img;
		this.mapUrl = mapUrl;
		this.category = category;
		this.description = description;
		this.descriptionRu = description;
	}

	/**
	 * Takes all values from the row except a Russian description, which stays null;
	 * downloadFileType comes from the caller, not from the row.
	 */
	public MapModel(SqlMap sqlMap, Enums.DownloadFileType downloadFileType) {
		name = sqlMap.getName();
		img = sqlMap.getImageUrl();
		mapUrl = sqlMap.getMapUrl();
		mapUrlBackup = sqlMap.getBackupMapUrl();
		category = sqlMap.getCategory();
		mapData = sqlMap.getData();
		description = sqlMap.getDescription();
		type = sqlMap.getType();
		premium = sqlMap.isPremium();
		locked = sqlMap.isLocked();
		this.downloadFileType = downloadFileType;
	}

	public Enums.DownloadFileType getDownloadFileType() {
		return downloadFileType;
	}

	public void setPremium(boolean premium) {
		this.premium = premium;
	}

	public void setCached(boolean cached) {
		this.cached = cached;
	}

	public boolean isCached() {
		return cached;
	}

	public boolean isPremium() {
		return premium;
	}

	public MapType getType() {
		return type;
	}

	public void setType(MapType type) {
		this.type = type;
	}

	public void setMapUrl(String mapUrl) {
		this.mapUrl = mapUrl;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public void setMapData(String mapData) {
		this.mapData = mapData;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setDescription_Ru(String descriptionRu) {
		this.descriptionRu = descriptionRu;
	}

	public String getMapUrl() {
		return mapUrl;
	}

	public String getCategory() {
		return category;
	}

	public String getMap_data() {
		return mapData;
	}

	public String getDescription() {
		return description;
	}

	public String getDescription_Ru() {
		return descriptionRu;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getMapUrlBackup() {
		return mapUrlBackup;
	}

	public void setMapUrlBackup(String mapUrlBackup) {
		this.mapUrlBackup = mapUrlBackup;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	public boolean isLocked() {
		return locked;
	}

	@Override
	public int compareTo(MapModel mapModel) {
		int compare = 0;
		if (isPremium()) {
			if (!mapModel.isPremium()) {
				compare = 1;
			}
		} else if (mapModel.isPremium()) {
			compare = -1;
		}
		return compare;
	}

	public enum MapType {
		MAP("map", R.string.title_section1_maps),
		ADDON("addon", R.string.title_section1_addons),
		TEXTURE("texture", R.string.title_section1_textures),
		SKIN("skin", R.string.title_section1_skins),
		/**
		 * NEWS and NONE reuse the maps section title.
		 */
		NEWS("news", R.string.title_section1_maps),
		NONE("", R.string.title_section1_maps);

		private String typeString;
		private int sectionTitleResId;

		MapType(String typeString, int sectionTitleResId) {
			this.typeString = typeString;
			this.sectionTitleResId = sectionTitleResId;
		}

		/**
		 * Matching ignores case, so "Addon" gives ADDON, while null, empty and unknown strings
		 * give NONE. "news" is not matched here and gives NONE, so NEWS is only ever set directly,
		 * as BannerModel does.
		 */
		public static MapType getMapType(String type) {
			return StringHelper.isNullOrEmpty(type) ? NONE :
					type.toLowerCase().equals(MAP.typeString) ? MAP :
							type.toLowerCase().equals(ADDON.typeString) ? ADDON :
									type.toLowerCase().equals(TEXTURE.typeString) ? TEXTURE :
											type.toLowerCase().equals(SKIN.typeString) ? SKIN : NONE;
		}

		public boolean isNews() {
			return this == NEWS;
		}

		public String getTypeString() {
			return typeString;
		}

		public int getSectionTitleResId() {
			return sectionTitleResId;
		}
	}

}
