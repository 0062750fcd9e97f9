/*
 * Holds a page of visit records on top of BaseBean: visit counts, the current page number and
 * total pages, and a list of VisitEntity rows. VisitEntity implements Parcelable by writing its
 * ten fields to a Parcel in a fixed order and reading them back in the same order, so rows can be
 * passed between Android components. The outer class only stores and returns values and is not
 * itself Parcelable.
 */
package com.solrinix.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 拜访记录
 */
public class VisitLogEntity extends BaseBean {

	String visitClientCount;
	String visitCount;// 拜访次数

	public String getVisitClientCount() {
		return visitClientCount;
	}

	public void setVisitClientCount(String visitClientCount) {
		this.visitClientCount = visitClientCount;
	}

	public String getVisitCount() {
		return visitCount;
	}

	public void setVisitCount(String visitCount) {
		this.visitCount = visitCount;
	}

	List<VisitEntity> result;
	/**
	 * pageNo and totalPage are plain ints that default to 0; nothing here checks that pageNo stays
	 * within totalPage.
	 */
	int pageNo;
	int totalPage;

	public List<VisitEntity> getResult() {
		return result;
	}

	public void setResult(List<VisitEntity> result) {
		this.result = result;
	}

	public int getPageNo() {
		return pageNo;
	}

	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}

	public int getTotalPage() {
		return totalPage;
	}

	public void setTotalPage(int totalPage) {
		this.totalPage = totalPage;
	}

	public static class VisitEntity implements Parcelable {

		private String dates;
		private String dates1;
		private String visitSummary;
		private String visitPersonnel; // 拜访人
		private String id;// 拜访记录主键

		private String comPsesonnelName;
		private String clientName; // 拜访客户
		private int canModify;// 是否只读，1-只读，0-可编辑

		private String backSign; // 是否销后，0-拜访，1-销后
		private String lookSignForBack;// 是否查看销后记录的权限，0-否，1-是

		public VisitEntity() {

		}

		/**
		 * Reads fields in exactly the order writeToParcel writes them: id, dates,
		 * comPsesonnelName, clientName, dates1, visitSummary, visitPersonnel, canModify, backSign,
		 * lookSignForBack. Parcel values carry no names, so adding, removing or reordering a field
		 * on one side without the other shifts every later read.
		 */
		protected VisitEntity(Parcel in) {
			id = in.readString();
			dates = in.readString();
			comPsesonnelName = in.readString();
			clientName = in.readString();
			dates1 = in.readString();
			visitSummary = in.readString();
			visitPersonnel = in.readString();
			canModify = in.readInt();

			backSign = in.readString();
			lookSignForBack = in.readString();
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(id);
			dest.writeString(dates);
			dest.writeString(comPsesonnelName);
			dest.writeString(clientName);
			dest.writeString(dates1);
			dest.writeString(visitSummary);
			dest.writeString(visitPersonnel);
			// canModify is the only int in the sequence, and its position must match the readInt
			// call in the constructor.
			dest.writeInt(canModify);

			dest.writeString(backSign);
			dest.writeString(lookSignForBack);
		}

		/**
		 * Android's Parcelable mechanism finds this static field by the name CREATOR and uses it
		 * to rebuild VisitEntity objects and arrays from a Parcel, so renaming it breaks
		 * unparcelling.
		 */
		public static final Creator<VisitEntity> CREATOR =
				new Creator<VisitEntity>() {
					@Override
					public VisitEntity createFromParcel(Parcel in) {
						return new VisitEntity(in);
					}

					@Override
					public VisitEntity[] newArray(int size) {
						return new VisitEntity[size];
					}
				};

		public String getBackSign() {
			return backSign;
		}

		public void setBackSign(String backSign) {
			this.backSign = backSign;
		}

		public String getLookSignForBack() {
			return lookSignForBack;
		}

		public void setLookSignForBack(String lookSignForBack) {
			this.lookSignForBack = lookSignForBack;
		}

		public int getCanModify() {
			return canModify;
		}

		public void setCanModify(int canModify) {
			this.canModify = canModify;
		}

		public String getVisitPersonnel() {
			return visitPersonnel;
		}

		public void setVisitPersonnel(String visitPersonnel) {
			this.visitPersonnel = visitPersonnel;
		}

		public String getVisitSummary() {
			return visitSummary;
		}

		public void setVisitSummary(String visitSummary) {
			this.visitSummary = visitSummary;
		}

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getDates() {
			return dates;
		}

		public void setDates(String dates) {
			this.dates = dates;
		}

		public String getComPsesonnelName() {
			return comPsesonnelName;
		}

		public void setComPsesonnelName(String comPsesonnelName) {
			this.comPsesonnelName = comPsesonnelName;
		}

		public String getClientName() {
			return clientName;
		}

		public void setClientName(String clientName) {
			this.clientName = clientName;
		}

		public String getDates1() {
			return dates1;
		}

		public void setDates1(String dates1) {
			this.dates1 = dates1;
		}

		/**
		 * Returns 0 because no field holds a file descriptor.
		 */
		@Override
		public int describeContents() {
			return 0;
		}
	}
}
