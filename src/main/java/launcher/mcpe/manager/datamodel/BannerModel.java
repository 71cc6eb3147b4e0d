/*
 * Turns a GsonBanner into banner data for display. The constructor maps the raw type strings to a
 * BannerType and a MapModel.MapType; for news banners it also builds a MapModel from the banner's
 * own image and descriptions. For other banners the map is filled later by addMap, which parses a
 * JSON object as the banner's mapType. getDisplayType then uses the map's type string when a map
 * exists and the banner's type string when it does not.
 */
package launcher.mcpe.manager.datamodel;

import launcher.mcpe.manager.gson.GsonBanner;
import launcher.mcpe.manager.helpers.JsonParseHelper;
import launcher.mcpe.manager.helpers.StringHelper;

import org.json.JSONObject;

public class BannerModel {

	private BannerType bannerType = BannerType.UNKNOWN;
	private String imageUrl;
	private String applicationId;
	private String listUrl;
	private MapModel.MapType mapType;
	private MapModel map;

	/**
	 * A null gsonBanner leaves the type UNKNOWN and every other field null.
	 */
	public BannerModel(GsonBanner gsonBanner) {
		if (gsonBanner != null) {
			bannerType = BannerType.getTypeByString(gsonBanner.getType());
			imageUrl = gsonBanner.getImage();
			applicationId = gsonBanner.getApplication_id();
			listUrl = gsonBanner.getUrl();
			mapType = MapModel.MapType.getMapType(gsonBanner.getMap_type());

			if (bannerType.isNews()) {
				createNewsMap(gsonBanner);
			}
		}
	}

	private void createNewsMap(GsonBanner gsonBanner) {
		map = new MapModel();
		map.setType(MapModel.MapType.NEWS);
		map.setImg(imageUrl);
		map.setDescription(gsonBanner.getDescription());
		map.setDescription_Ru(gsonBanner.getDescription_ru());
	}

	public BannerType getBannerType() {
		return bannerType;
	}

	public MapModel getMap() {
		return map;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getApplicationId() {
		return applicationId;
	}

	public MapModel.MapType getMapType() {
		return mapType;
	}

	public String getListUrl() {
		return listUrl;
	}

	public void addMap(JSONObject jsonObject) {
		map = JsonParseHelper.parseMap(jsonObject, mapType);
	}

	public String getDisplayType() {
		// A news banner's map has type NEWS, so this yields "news"; a list banner with no map yet
		// yields "list", and an UNKNOWN one with no map yields an empty string.
		return map != null ? map.getType().getTypeString() : bannerType.getTypeStringValue();
	}

	public enum BannerType {
		INFO("info"), NEWS("news"), APPLICATION("application"), LIST("list"), UNKNOWN("");

		private String typeString;

		BannerType(String typeString) {
			this.typeString = typeString;
		}

		public String getTypeStringValue() {
			return typeString;
		}

		/**
		 * The match is exact and case-sensitive: "news" gives NEWS, but "News", empty and null
		 * give UNKNOWN.
		 */
		public static BannerType getTypeByString(String typeString) {
			return StringHelper.isNullOrEmpty(typeString) ? UNKNOWN :
					typeString.equals(INFO.typeString) ? INFO :
							typeString.equals(NEWS.typeString) ? NEWS :
									typeString.equals(APPLICATION.typeString) ? APPLICATION :
											typeString.equals(LIST.typeString) ? LIST : UNKNOWN;
		}

		public boolean isInfo() {
			return this == INFO;
		}

		public boolean isNews() {
			return this == NEWS;
		}

		public boolean isList() {
			return this == LIST;
		}

		public boolean isApplication() {
			return this == APPLICATION;
		}
	}
}
