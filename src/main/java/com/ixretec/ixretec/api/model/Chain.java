package com.ixretec.ixretec.api.model;

import com.ixretec.ixretec.api.utils.ContentComparable;

import java.io.Serializable;

import com.ixretec.ixretec.util.ModelFormat;

import com.google.gson.annotations.SerializedName;

public class Chain implements Serializable, ChainInterface {

  @SerializedName("id")
  private String id = null;

  @SerializedName("chain_type")
  private ChainTypeEnum chainType = null;

  /**
  * Gets or Sets chainType
  */
  public enum ChainTypeEnum implements ContentComparable{
    
    @SerializedName("member")
    MEMBER("member"),
    
    @SerializedName("partner")
    PARTNER("partner"),
    
    @SerializedName("self")
    SELF("self");

    private String value;

    ChainTypeEnum(final String value) {
      this.value = value;
    }

    @Override
    public String toString() {
      return value;
    }

    @Override
    public boolean areContentsEqual(ContentComparable c) {
        return true;
    }

    @Override
    public boolean areIdsEqual(ContentComparable c) {
        return equals(c);
    }
  }

  @SerializedName("company")
  protected Company company = null;

  /**
   * Get id
   * @return id
   **/
  public String getId() {
    return id;
  }

  /**
   * Sets the <code>id</code> property value
   * 
   * @param id
   */
  public void setId(final String id) {
    this.id = id;
  }

  /**
   * Get chainType
   * @return chainType
   **/
  public ChainTypeEnum getChainType() {
    return chainType;
  }

  /**
   * Sets the <code>chainType</code> property value
   * 
   * @param chainType
   */
  public void setChainType(final ChainTypeEnum chainType) {
    this.chainType = chainType;
  }

  /**
   * Get company
   * @return company
   **/
  public Company getCompany() {
    return company;
  }

  /**
   * Sets the <code>company</code> property value
   * 
   * @param company
   */
  public void setCompany(final Company company) {
    this.company = company;
  }


  /**
   * Get the string presentation of the object
   * @return string presentation
   **/
  @Override
  public String toString()  {
    final StringBuilder sb = new StringBuilder();
    sb.append("class Chain {\n");
    
    sb.append("    id: ").append(ModelFormat.toIndentedString(id)).append("\n");
    sb.append("    chainType: ").append(ModelFormat.toIndentedString(chainType)).append("\n");
    sb.append("    company: ").append(ModelFormat.toIndentedString(company)).append("\n");
    sb.append("}");
    return sb.toString();
  }

}
