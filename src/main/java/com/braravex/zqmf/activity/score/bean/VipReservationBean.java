/*
 * Jackson model for a response whose data holds an amount, a phone string and a list of price
 * rows. Each row has a block count, id, price, string type and an int is_hot flag. Amounts and
 * prices stay strings, so callers parse them before doing math.
 */
package com.braravex.zqmf.activity.score.bean;

import com.braravex.zqmf.bean.BaseBean;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VipReservationBean extends BaseBean {

	private static final long serialVersionUID = 1L;
	private VipReservationBean.DataBean data;

	public VipReservationBean.DataBean getData() {
		return data;
	}

	public void setData(VipReservationBean.DataBean data) {
		this.data = data;
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class DataBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private String amount;
		/**
		 * Jackson fills a concrete ArrayList here; the field stays null, not empty, when
		 * blockprice is absent.
		 */
		private ArrayList<VipReservationBean.DataBean.Blockprice> blockprice;
		private String mobilephone;

		public String getAmount() {
			return amount;
		}

		public void setAmount(String amount) {
			this.amount = amount;
		}

		public ArrayList<VipReservationBean.DataBean.Blockprice> getBlockprice() {
			return blockprice;
		}

		public void setBlockprice(ArrayList<VipReservationBean.DataBean.Blockprice> blockprice) {
			this.blockprice = blockprice;
		}

		public String getMobilephone() {
			return mobilephone;
		}

		public void setMobilephone(String mobilephone) {
			this.mobilephone = mobilephone;
		}

		@JsonIgnoreProperties(ignoreUnknown = true)
		public static class Blockprice implements Serializable {
			private static final long serialVersionUID = 1L;
			private String block_num;
			private String id;
			/**
			 * Primitive int, so an absent is_hot reads as 0, the same as an explicit 0.
			 */
			private int is_hot;
			private String price;
			/**
			 * A String here, whereas VipListBean's blockpriceBean holds type as an int.
			 */
			private String type;

			public String getBlock_num() {
				return block_num;
			}

			public void setBlock_num(String block_num) {
				this.block_num = block_num;
			}

			public String getId() {
				return id;
			}

			public void setId(String id) {
				this.id = id;
			}

			public int getIs_hot() {
				return is_hot;
			}

			public void setIs_hot(int is_hot) {
				this.is_hot = is_hot;
			}

			public String getPrice() {
				return price;
			}

			public void setPrice(String price) {
				this.price = price;
			}

			public String getType() {
				return type;
			}

			public void setType(String type) {
				this.type = type;
			}
		}
	}
}
