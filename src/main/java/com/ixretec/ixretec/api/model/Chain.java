package com.ixretec.ixretec.api.model;

import com.ixretec.ixretec.api.utils.ContentComparable;

import java.io.Serializable;

import k4.b_2;

import od.c_2;

public class Chain implements Serializable, ChainInterface {

  @c_2("id")
  private String id = null;

  @c_2("chain_type")
  private ChainTypeEnum chainType = null;

  /**
  * Gets or Sets chainType
  */
  public enum ChainTypeEnum implements ContentComparable{
    
    @c_2("member")
    MEMBER("member"),
    
    @c_2("partner")
    PARTNER("partner"),
    
    @c_2("self")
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

  @c_2("company")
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
    
    sb.append("    id: ").append(b_2.a(id)).append("\n");
    sb.append("    chainType: ").append(b_2.a(chainType)).append("\n");
    sb.append("    company: ").append(b_2.a(company)).append("\n");
    sb.append("}");
    return sb.toString();
  }

}
