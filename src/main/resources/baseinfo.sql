-- 基础信息模块的表和视图（Oracle）：只含 business/dao 中 SQL 读到的列

create table base_region (
    regionid   varchar2(50) primary key,
    regionname varchar2(100),
    parentid   varchar2(50),
    status     varchar2(10)
);

create table base_organize (
    id          varchar2(50) primary key,
    organizename varchar2(100),
    parentid    varchar2(50),
    orgtype     varchar2(20),
    regionid    varchar2(50)
);

create table base_department (
    id       varchar2(50) primary key,
    deptname varchar2(100),
    orgid    varchar2(50)
);

create table base_staff (
    id       varchar2(50) primary key,
    realname varchar2(100),
    orgid    varchar2(50),
    deptid   varchar2(50)
);

create table base_user (
    id       varchar2(50) primary key,
    userid   varchar2(50),
    username varchar2(50),
    orgid    varchar2(50),
    state    varchar2(10)
);

create table base_role (
    id       varchar2(50) primary key,
    rolename varchar2(100)
);

create table base_userrole (
    userid varchar2(50),
    roleid varchar2(50)
);

create table base_menu (
    id       varchar2(50) primary key,
    parentid varchar2(50),
    text     varchar2(100),
    hrefurl  varchar2(200),
    iconurl  varchar2(200),
    ordernum number(10),
    status   varchar2(10)
);

create table base_permission (
    id             varchar2(50) primary key,
    resourceid     varchar2(50),
    targetid       varchar2(50),
    permissioncode varchar2(50)
);

create table base_patrolmaninfo (
    patrolid varchar2(50) primary key,
    name     varchar2(100),
    orgid    varchar2(50)
);

create table base_sysdictionary (
    id         varchar2(50) primary key,
    columntype varchar2(50),
    codevalue  varchar2(50),
    lable      varchar2(100),
    status     varchar2(10)
);

create or replace view view_region as
select regionid, regionname, parentid, status from base_region;

-- 角色(resourceid)可用的菜单(targetid)
create or replace view View_RoleMenuPermission as
select p.id, p.resourceid, p.targetid, p.permissioncode
  from base_permission p join base_role r on r.id = p.resourceid;

-- 登录名(userid)在菜单url(hrefurl)上的权限编码
create or replace view view_resourceforuser as
select u.userid, m.hrefurl, p.permissioncode
  from base_user u
  join base_userrole ur on ur.userid = u.id
  join base_permission p on p.resourceid = ur.roleid
  join base_menu m on m.id = p.targetid;

-- 机构及其用户
create or replace view VIEW_ORGUSER as
select o.id, o.organizename name, o.parentid, 'org' objtype, o.orgtype, o.regionid, o.id orgid
  from base_organize o
union all
select u.id, u.userid name, u.orgid parentid, 'user' objtype, o.orgtype, o.regionid, u.orgid
  from base_user u join base_organize o on o.id = u.orgid;

-- 机构(lv 1)及其巡检员(lv 2)
create or replace view VIEW_ORGPATROLMAN as
select o.id, o.organizename name, o.parentid, 'org' objtype, o.orgtype, o.regionid, o.id orgid, '1' lv
  from base_organize o
union all
select p.patrolid, p.name, p.orgid parentid, 'patrolman' objtype, o.orgtype, o.regionid, p.orgid, '2' lv
  from base_patrolmaninfo p join base_organize o on o.id = p.orgid;

-- 机构(lv 1)、部门(lv 2)、人员(lv 3)
create or replace view view_orgdeptstaff as
select o.id, o.organizename name, o.parentid, 'org' objtype, o.orgtype, o.regionid, o.id orgid, '1' lv
  from base_organize o
union all
select d.id, d.deptname name, d.orgid parentid, 'dept' objtype, o.orgtype, o.regionid, d.orgid, '2' lv
  from base_department d join base_organize o on o.id = d.orgid
union all
select s.id, s.realname name, nvl(s.deptid, s.orgid) parentid, 'staff' objtype, o.orgtype, o.regionid, s.orgid, '3' lv
  from base_staff s join base_organize o on o.id = s.orgid;
