/*
 * Response wrapper holding a Meta status and a list of TeamUser entries.
 */
package com.telredex.linker.ui.activity_.task.gson;

import com.telredex.linker.utils.bean.TeamUser;
import com.telredex.linker.utils.gson.Meta;

import java.util.List;

/**
 * 类描述: 用户集合
 */
public class UserList {

    public Meta meta;
    public List<TeamUser> data;

}
