/*
 * Builds the session's ServerDao from the master's shared config map. The config is cloned so that
 * the identity scope initialised with the given type belongs to this session alone. The DAO is
 * then registered for the Server entity, so the session's generic calls on Server find it.
 */
package com.quavavel.free.vpn.gratis.model;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Session of DaoMaster's database: hands out the DAOs, which share its identity scope.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig serverDaoConfig;

    private final ServerDao serverDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        serverDaoConfig = daoConfigMap.get(ServerDao.class).clone();
        serverDaoConfig.initIdentityScope(type);

        serverDao = new ServerDao(serverDaoConfig, this);

        registerDao(Server.class, serverDao);
    }

    public ServerDao getServerDao() {
        return serverDao;
    }
}
